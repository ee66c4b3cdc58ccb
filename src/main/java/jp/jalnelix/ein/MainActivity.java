package jp.jalnelix.ein;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.List;

public class MainActivity extends Activity implements TextToSpeech.OnInitListener {
		
    /**
     * The menu IDs run from 0 to 4 without gaps.
     */
    public static final int MENU_SELECT_A = 0;
    public static final int MENU_SELECT_B = 1;
    public static final int MENU_SELECT_C = 2;
    public static final int MENU_SELECT_D = 3;
    public static final int MENU_SELECT_E = 4;

	static List<Book> dataList;
	private static ImageView imageeffect;
	private static ImageView effectback;
	public static ImageView imageView;
	public static ImageView imageView2;
	public static ImageView picture;
	private static ImageView base;
	private static ImageView base1;
	private static ImageView base2;
	private static ImageView base3;
	private static ImageView tltl1;
	private static ImageView tlbl1;
	private static ImageView trtr2;
	private static ImageView trbr2;
	private static ImageView bltl3;
	private static RelativeLayout background;
	private static TextView answer;
	private static EditText TalkText;
	private static Button talk_action;
	/**
	 * Handler() binds to the Looper of the thread that first loads this class, so posted tasks run
	 * there; if that thread has no Looper, class loading fails.
	 */
	protected static final Handler handler = new Handler();
	protected static final Handler handler2 = new Handler();
	protected static final Handler handler3 = new Handler();
	private static int feedoutime;
	private static final String DB_NAME = "words.db";
	static final String DB_TABLE = "words";
	private static final int DB_VERSION = 143;
	static final String Hima = "単語登録中だ…時間をもらってすまない…";
	static final String Hima2 = "すっかり秋の雰囲気、だな";
	static final String Hima3 = "しめじ、栗、カニ、読書、芸術…";
	static final String Hima4 = "…食べ物が多い気がしたが気のせいだ、さ…もう少しで終わる";
	static final String Hima5 = "4000";
	static final String Hima6 = "5000";
	static final int updateyear = 2018;
	static final int updatemonth = 9;
	static final int updateday = 15;
	static final String UpdateMessage = "アップデートありがとう…\n今回の更新内容は…\n『はいさい』『なんくるないさ』『うん…』\n最近の更新履歴は…\n『読み物を読みたい』に『見えない人』を追加\n『ツンデレアインを観察』\n『織田信長』『チャイコフスキー』\n『イースト』『セイラム』\n…以上だ\nこの内容は更新履歴からも確認できる";
	static final String UpdateImage = "18";
	static final String UpdateAction = "red";
	static final int HowManyWords = 3876;
	private static final int REQUEST_CODE = 0;
	private static final int REQUEST_GALLERY = 1;
	private static final String TAG = "TestTTS";
	static String TALK_TEXT;
	private static int base1image;
	private static int base2image;
	private static int Skeleton = 0;
	private static int SPskeleton = 0;
	private static int touchswitch = 0;
	static String search_word = "";
	static boolean actionnow = false;
	static String str = "未入力";
	private static long talkcount = 0;
	static int wordall;
	private static String words1;
	private static String words2;
	private static String words3;
	private static String words4;
	private static String words5;
	private static String words6;
	static SQLiteDatabase db;
	static Cursor c;
	static String instantword;
	static String yourname;
	static int writeNo = 0;
	static String subwords = "";
	static String prewords = "";
	static String prewords1 = "";
	static int event = 0;
	static String image = "";
	static int animationON = 0;
	static String action = "0";
	static int SSS;
	static String username = "";
	private static String str1 = "";
	private static String image1 = "";
	private static boolean NeedToCreate = false;
	static TextToSpeech tts;
	static boolean addItemOn = true;
	static boolean addItemx = false;
	static boolean OnEINE = false;
	private static boolean TalkingNow = false;
	private static boolean qnow = false;
	static boolean fastboot = true;
	static boolean bye = false;
	static boolean dbReSet = false;
	static boolean welcomeword = true;
	static int einb = 1;
	static int forword = 1;
	static SharedPreferences pref;
	static SharedPreferences.Editor editor;
	static int SP = 0;
	static boolean installname = false;
	static boolean namecalltest = false;
	static boolean namecalltestE = false;
	static boolean namecalldot = false;
	static boolean textread = false;//テキストを読み上げる！
	static boolean textreadtest = false;
	static boolean texttext = false;
	static boolean homete = false;
	static String readtextadd = "";
	static String readtextchange = "";
	static String readstring;
	static int year = 0;
	static int month = 0;
	static int day = 0;
	static int hour = 0;
	static int minute = 0;
	static int second = 0;
	static String date = "";
	static int yearb = 0;
	static int monthb = 0;
	static int dayb = 0;
	static int hourb = 0;
	static int minuteb = 0;
	static int secondb = 0;
	static String dateb = "";
	static int days = 0;
	static boolean loginOK = false;
	static boolean logintalk = false;
	static boolean loginc = false;
	static int point = 0;
	static int daysc = 0;
	static String dateerror = "";
	static int Q1st = 0;
	static int Q1stInt = 0;
	static int Q1stMonth = 0;
	static boolean Q1stfalse = false;
	static boolean timetomemory = false;
	static int dateq = 0;
	static int dateqInt = 0;
	static int dateqMonth = 0;
	static String dateqstr = "";
	static int memorydateC = 0;
	static int sacs = 0;
	static int noncount = 0;
	static int eincount = 0;
	static boolean sech = false;
	static int glasscolor = 0;
	static TalkInfo list;
	static ProgressDialog progressDialog1;

	private static final Runnable feedinTask = new Runnable() { //画面上に表示
		public void run() {			
			// The image is applied before the fade starts, so the new picture is what fades in.
			setView(image);
			
            //アニメーションを作成するクラス
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);

            // A fade-in of 500 ms matches the 500 ms fade-out below.
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            

			// The text is set even when speech is off. It is only spoken when textread is true.
			answer.setText(str);
			
			if(textread == true){
				// readstring is filled from str just before speechText() is called.
				readstring = str;
				speechText();
			}
		}
	};
	
	private static final Runnable feedoutTask = new Runnable() { //画面上から削除
		public void run() {
           //アニメーションを作成するクラス
            AlphaAnimation feedout = new AlphaAnimation(1.0f, 0.0f);

            // Without fillAfter, the views return to full opacity once the 500 ms fade ends,
            // unless another animation is started on them.
            feedout.setDuration(500);
            imageView.startAnimation(feedout);
            imageView2.startAnimation(feedout);
            base.startAnimation(feedout);
            base1.startAnimation(feedout);
            base2.startAnimation(feedout);
		}
	};



	private static final Runnable feedclear = new Runnable() { //画像クリア。
		public void run() {
           
           //アニメーションを作成するクラス
           AlphaAnimation feedout = new AlphaAnimation(0.0f, 0.0f);

            // Without fillAfter, the views return to their own alpha when this animation ends, so
            // they reappear after 14500 ms (14.5 s).
            feedout.setDuration(14500);
            imageView.startAnimation(feedout);
            imageView2.startAnimation(feedout);
            base.startAnimation(feedout);
            base1.startAnimation(feedout);
            base2.startAnimation(feedout);
		}
	};


	
	private static final Runnable feedclear2 = new Runnable() { //画像クリア。
		public void run() {
            //アニメーションを作成するクラス
            AlphaAnimation feedout = new AlphaAnimation(0.0f, 0.0f);

            // The duration is read from feedoutime each time the task runs, so the latest value
            // set before posting applies.
            feedout.setDuration(feedoutime);
            imageView.startAnimation(feedout);
            imageView2.startAnimation(feedout);
			base.startAnimation(feedout);
            base1.startAnimation(feedout);
            base2.startAnimation(feedout);
		}
	};




	static final Runnable searchDelayTask = new Runnable() {
		public void run() {
			// This runs on whichever handler posts it, so wordsearch() uses the state of the
			// static fields at that moment, not when the task was posted.
			wordsearch();
		}
	};
}
