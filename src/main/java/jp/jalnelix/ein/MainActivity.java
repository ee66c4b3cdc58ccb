/*
 * Runs a dictionary chat with a drawn character. Typed, spoken or touch input goes to wordsearch,
 * which looks the text up in the SQLite words table through readDB. It then applies a long chain
 * of keyword and action rules for names, settings, points, outfits, dates and sulking, each of
 * which can overwrite the reply. wordsearch fades the stacked character views out, and 500 ms
 * later either showImageTask and showWordsTask redraw the face and text, or setAnimation plays a
 * scripted scene of Runnables posted on the static Handler at fixed delays. setView builds the
 * body, accessory and face layers from einb, sacs, forword and the image code, and effectinTask
 * adds an overlay chosen by action. State sits in static fields, persisted through the pref
 * helpers into the "pref" SharedPreferences, so delayed tasks, other activities and a recreated
 * instance all read the same values; eventstart and eventend bracket each reply by disabling and
 * re-enabling the talk button.
 */
package jp.jalnelix.ein;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All conversation state is held in static fields, so it is shared by every instance and lasts as
 * long as the process, independent of the activity lifecycle.
 * Screen state lives in static fields, so every instance of this activity shares it.
 * Every field here is static, so its value outlives a recreated activity and is shared by all
 * instances. The view fields are reassigned on each setfind() call.
 * The character is drawn as stacked image views kept in static fields, which lets setView run as a
 * static method.
 * Shows the character, the dialogue text and optional speech. Its state lives in static fields so
 * the static delayed tasks can reach it without an instance.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends Activity implements TextToSpeech.OnInitListener {

		
    /**
     * Ids for the options menu items. onCreateOptionsMenu passes them to menu.add and
     * onOptionsItemSelected tells the items apart only by these values, so the five numbers 0 to 4
     * must stay distinct.
     */
    public static final int MENU_ADMOB = 0;
    public static final int MENU_SNS = 1;
    public static final int MENU_DICTIONARY = 2;
    public static final int MENU_TWO_SHOT = 3;
    public static final int MENU_SKELETON = 4;
	/* 会話の記録 */
	static List<Book> dataList;
    /**
     * Overlay drawn above the character. effectinTask fills it from the current action,
     * effectoutTask fades it, and effectclearTask resets it to the transparent box_clear drawable.
     */
    private  static ImageView imageeffect;    //画面効果
	/**
	 * Second effect layer. In the shown code it is only ever set to a clear drawable, by
	 * effectclearTask and by the frame and clear codes in setView.
	 */
	private static ImageView effectback;
	/**
	 * Face layer. setView swaps its drawable by image code, and every fade in this class animates
	 * it together with imageView2, base, base1 and base2 so that the whole figure fades as one.
	 */
	public static ImageView imageView;

	/**
	 * Accessory layer over the face: glasses, hair ornament, or a full-screen blackout or clear
	 * image set by effectinTask for the blackout and clear actions.
	 */
	public static ImageView imageView2;
	/**
	 * Holds a user-supplied image. wordsearch clears it at the start of every input, while the
	 * gallery result and the print command decode bitmaps into it.
	 */
	public static ImageView picture;

	/**
	 * Body layer. setView picks its drawable from einb (the outfit) and forword (the facing, 1, 2
	 * or 3).
	 */
	private static ImageView base;
    /**
     * Sweater overlay. Only outfits 15 and 16 draw into it, from base1image; setView clears it for
     * every other outfit.
     */
    private  static ImageView base1;     //枠
    /**
     * Ribbon overlay. Only outfits 15 and 16 draw into it, from base2image; setView clears it for
     * every other outfit.
     */
    private  static ImageView base2;    //枠小
	/**
	 * Extra layer that effectinTask sets to the curtain drawable for the カーテン action and clears
	 * for any other action when einb is not 0.
	 */
	private static ImageView base3;
	/**
	 * Icon views over the special touch areas. Skeleton() sets them either to their switch icons
	 * or to a clear drawable, so the areas stay tappable while invisible.
	 */
	private static ImageView tltl1;
	private static ImageView tlbl1;
	private static ImageView trtr2;
	private static ImageView trbr2;
	private static ImageView bltl3;
	/**
	 * Root layout whose background setbackground and the background commands change. The chosen
	 * name is stored under the preference key background and restored by setfind.
	 */
	private static RelativeLayout background;
    /**
     * Speech bubble. The show*Task runnables write replies into it, and Linkify turns web URLs in
     * some replies into tappable links.
     */
    private static TextView answer;     //吹き出し
	/* オブジェクト - ビューの宣言 */
	private static EditText TalkText;
	/**
	 * Talk button. eventstart disables it while a reply or scene is in progress, and eventend
	 * enables it again.
	 */
	private static Button talk_action;

    /**
     * The no-argument Handler constructor binds to the looper of the thread on which the class
     * initializes. All delayed display tasks, scene timelines and save tasks are posted here, so
     * they run one at a time in order of due time, and tasks posted with equal delays run in
     * posting order.
     */
    protected static final Handler handler = new Handler();
	protected static final Handler handler2 = new Handler();
	protected static final Handler handler3 = new Handler();
    /**
     * Length in ms that feedclear2 reads at the moment it runs. A scene must set it before that
     * task fires; the bath scene sets 54500.
     */
    private static int feedoutime = 0;
	/**
	 * File name of the dictionary database. The dictionary menu also passes it to deleteDatabase
	 * to remove the file.
	 */
	private static final String DB_NAME = "words.db";
	static final String DB_TABLE = "words";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade on the next open, which drops and
	 * recreates the words table and flags a fresh dictionary import.
	 */
	private static final int DB_VERSION = 143;
	static final String Hima = "単語登録中だ…時間をもらってすまない…";
	static final String Hima2 = "すっかり秋の雰囲気、だな";
	static final String Hima3 = "しめじ、栗、カニ、読書、芸術…";
	static final String Hima4 = "…食べ物が多い気がしたが気のせいだ、さ…もう少しで終わる";
	static final String Hima5 = "4000";
	static final String Hima6 = "5000";
	/**
	 * Reference date used by getpastdays: a device clock earlier than this date sets dateerror.
	 * updatemonth is 1-based here and is converted to Calendar's 0-based month there.
	 */
	static final int updateyear = 2018;
	static final int updatemonth = 9;
	static final int updateday = 15;
	static final String UpdateMessage = "アップデートありがとう…\n今回の更新内容は…\n『はいさい』『なんくるないさ』『うん…』\n最近の更新履歴は…\n『読み物を読みたい』に『見えない人』を追加\n『ツンデレアインを観察』\n『織田信長』『チャイコフスキー』\n『イースト』『セイラム』\n…以上だ\nこの内容は更新履歴からも確認できる";
	static final String UpdateImage = "18";
	static final String UpdateAction = "red";
	/**
	 * Minimum row count of the words table. wordsearch appends a dictionary warning to every reply
	 * while the table holds fewer rows than this.
	 */
	static final int HowManyWords = 172;
	/**
	 * Request codes for startActivityForResult; onActivityResult tells the speech and gallery
	 * results apart by them.
	 */
	private static final int REQUEST_SPEECH = 0;
	private static final int REQUEST_GALLERY = 1;
	private static final String TAG = "TestTTS";

    // 表示に使う文字列変数
    static String TALK_TEXT;
	/**
	 * Sweater colour index 0 to 3 used when einb is 15 or 16, persisted under base1.
	 */
	private static int base1image;
	/**
	 * Ribbon colour index 0 to 3 used when einb is 15 or 16, persisted under base2.
	 */
	private static int base2image;
	/* タッチ領域表示切り替え用 */
	private static int Skeleton = 0;
	/**
	 * How Skeleton() draws the special switch bltl3: 0 clear, 1 its icon, 2 the alternate icon.
	 * Persisted under SPskeleton and changed by three actions in wordsearch.
	 */
	private static int SPskeleton = 0;
	/* タッチ感知領域確認 */
	private static int touchswitch = 0;
	/**
	 * Pending replacement for the next lookup. Touch handlers, long clicks, speech results and the
	 * アイン counter set it; wordsearch swaps it in for the typed text and then empties it, so it
	 * applies to exactly one lookup.
	 */
	static String search_word = "";
	/**
	 * Busy flag checked by every touch listener in setfind; showWordsTask sets it back to false
	 * when a reply finishes.
	 */
	static boolean actionnow = false;

	/* 辞書の書き込み変数 */
	static String str = "未入力";
	/**
	 * Local copy of the persisted talk count. It is read from prefs before each use, so its value
	 * between calls is not relied on.
	 */
	private static long talkcount = 0L;
	static int wordall;
	/**
	 * Lines for scripted scenes. setAnimation fills words1 to words6 before posting its timeline,
	 * and the showWordsNTask runnables read them only when they run.
	 */
	private static String words1;
	private static String words2;
	private static String words3;
	private static String words4;
	private static String words5;
	private static String words6;
	/* databese接続領域 */
	static SQLiteDatabase db;
	static Cursor c;
	/**
	 * Latest reply from readDB. addItemTask logs it as EIN's line one second after the user's line
	 * is logged.
	 */
	static String instantword;
	/**
	 * Cached user name, re-read from the name preference whenever a reply uses it. The default is
	 * あなた, so replies read naturally before a name is stored.
	 */
	static String yourname;
	static int writeNo = 0; // 作成次返答を決める変数
	/**
	 * Text inserted by showWordsTask between the echoed input and the reply; it is emptied after
	 * every display.
	 */
	static String subwords = "";
	/**
	 * The words column of the last matched row. onCreate replays it after the activity is
	 * recreated, unless it is one of the greeting, exit or fortune keys.
	 */
	static String prewords = "";
	/**
	 * Copy of prewords kept across inputs: after 添い寝して, the input おやすみ is redirected to a variant
	 * key with a trailing space.
	 */
	static String prewords1 = "";

    /**
     * Sulking state for empty inputs: 0 normal, 1 sulking after nine silent inputs, 2 apology
     * accepted, which stops wordsearch from counting silence at all.
     */
    static int event = 0;// イベント用
	/**
	 * Face code of the current reply, from the image column or from a rule. Some rules also read
	 * it as a command code, such as background1 or dress2, before it reaches setView.
	 */
	static String image = "";
	static int animationON = 0;
	/**
	 * Action code of the current reply. Rules in wordsearch read and overwrite it, setAnimation
	 * branches on it, and effectinTask resets it to 0 after drawing the effect.
	 */
	static String action = "0";
	static int SSS;
	static String username = "";
	/**
	 * Reply and face saved while a startle reaction plays; setAnimation restores them about three
	 * seconds later.
	 */
	private static String str1 = "";
	private static String image1 = "";

	/** DB再作成が必要かどうか */
	private static boolean NeedToCreate = false;
	/**
	 * Shared speech engine. onCreate shuts down whatever instance the static field still holds
	 * before creating a new one.
	 */
	static TextToSpeech tts;

	/* データベース関連変数 */
	static boolean addItemOn = true; // 返答を入力してもらうかもらわないか
	// また、辞書に新規項目の作成要請を管理する

	static boolean addItemx = false;
	/**
	 * While true, wordsearch resets the silence counter on every input, so empty inputs never
	 * escalate.
	 */
	static boolean OnEINE = false;

	/* 音声対話中フラグ */
	private static boolean TalkingNow = false;
	private static boolean qnow = false;
	/**
	 * True until the first onCreate of the process loads the saved conversation; later instances
	 * keep using the static list.
	 */
	static boolean fastboot = true;
	/**
	 * Set by the bye action. The save task posted after the next send then moves the app to the
	 * background and queues the welcome key.
	 */
	static boolean bye = false;
	/**
	 * Set by the dictionary menu. While true, DBHelper's create and upgrade callbacks leave
	 * NeedToCreate false; onCreate clears it when no import is pending.
	 */
	static boolean dbReSet = false;
	/**
	 * True until the first greeting has been queued, so the opening greeting runs once per process
	 * and is skipped on a launch that starts an import.
	 */
	static boolean welcomeword = true;
	/**
	 * Outfit code persisted under einb: 0 selects the old art set, 1 the default, and 2 to 27 the
	 * ribbon and costume variants named by the 設定 command.
	 */
	static int einb = 1;
	/**
	 * Facing of the body drawable: 1 normal, 2 for face codes 201 to 204, and 3 for 301 to 304.
	 * setView sets it from the face code and resets it to 1 at the end of each call.
	 */
	static int forword = 1;

	/* プリファレンス用 */
	static SharedPreferences pref;
	/**
	 * Single shared editor. Every pref helper commits it after its put, which also writes any
	 * earlier put still pending on the same editor.
	 */
	static SharedPreferences.Editor editor;
	/**
	 * What a long click on the special switch bltl3 does: 1 opens the chat view, 2 the two-shot
	 * mode, 3 the info page; 0 disables it. Set by the SP actions.
	 */
	static int SP = 0;
	/**
	 * True while the next input is to be stored as the user's name.
	 */
	static boolean installname = false;
	/**
	 * One-shot flag: the next reply is prefixed with the user's name. namecalltestE, below,
	 * re-arms it on every reply and is persisted.
	 */
	static boolean namecalltest = false;
	static boolean namecalltestE = false;
	/**
	 * Chooses the separator after the name prefix: 、 when true, … otherwise. showWordsTask clears
	 * it after using the … form.
	 */
	static boolean namecalldot = false;
	static boolean textread = false;//テキストを読み上げる！
	/**
	 * Set by 読み上げオン. ずっと読み上げオン only persists reading after this flag has been set in the current
	 * process, and the read switch toggles on it.
	 */
	static boolean textreadtest = false;
	/**
	 * Echo mode: each input is returned as the reply until an empty input ends it.
	 */
	static boolean texttext = false;
	/**
	 * Praise mode: empty inputs return random praise rows until any text is entered.
	 */
	static boolean homete = false;
	/**
	 * Extra text appended to what is spoken for the next reply, then emptied.
	 */
	static String readtextadd = "";
	/**
	 * When not empty, spoken once in place of the displayed reply and then emptied.
	 */
	static String readtextchange = "";
	static String readstring;
	/**
	 * Set by getdate(). month follows Calendar and is 0-based, so December is 11.
	 */
	static int year = 0;
	static int month = 0;
	static int day = 0;
	static int hour = 0;
	static int minute = 0;
	static int second = 0;
	static String date = "";
	/**
	 * Date of the last counted launch, loaded from prefs in onCreate before today's date is
	 * written over it.
	 */
	static int yearb = 0;
	static int monthb = 0;
	static int dayb = 0;
	static int hourb = 0;
	static int minuteb = 0;
	static int secondb = 0;
	static String dateb = "";
	/**
	 * Number of distinct launch days, increased once for each new login day.
	 */
	static int days = 0;
	static boolean loginOK = false;
	static boolean logintalk = false;
	static boolean loginc = false;
	/**
	 * Talk points. pointminus re-reads the stored value before each spend, and most checks read
	 * prefs through showpref, so this copy is only a display cache.
	 */
	static int point = 0;
	/**
	 * Consecutive-day counter, increased when exactly one day has passed since the last launch.
	 */
	static int daysc = 0;
	/**
	 * Message set by getpastdays when the clock is earlier than the last launch or earlier than
	 * the update date.
	 */
	static String dateerror = "";
	static int Q1st = 0;
	static int Q1stInt = 0;
	static int Q1stMonth = 0;
	static boolean Q1stfalse = false;
	static boolean timetomemory = false;
	/**
	 * Stage of date entry: 0 idle, 1 year, 2 month, 3 day. The touch listeners ignore input while
	 * it is not 0.
	 */
	static int dateq = 0;
	/**
	 * Last number parsed during date entry; the range checks of the month and day stages compare
	 * it.
	 */
	static int dateqInt = 0;
	/** 日付入力の際に使用する月の最大日数 */
	static int dateqMonth = 0;
	static String dateqstr = "";
	/** 記憶する日付の種類の格納用 */
	static int memorydateC = 0;

	/* 総アクセス数 */
	static int sacs = 0;
    
    //カウンター
    static int noncount=0;
	/**
	 * How many times in a row アイン was sent, capped at 6; wordsearch turns it into a key with that
	 * many trailing spaces plus one.
	 */
	static int eincount = 0;
	/**
	 * Loaded from prefs at start; the purchase checks read the sech preference directly instead.
	 */
	static boolean sech = false;
	/**
	 * Glasses colour: 0 default, 1 green. The glassC action toggles it.
	 */
	static int glasscolor = 0;
	/**
	 * Persistent store for dataList, created from list.dat once per process; the save tasks copy
	 * dataList into it and write it out.
	 */
	static TalkInfo list;
	/**
	 * Dialog that EndProgressTask dismisses.
	 */
	static ProgressDialog progressDialog1;

	/**
	 * Draws the saved reply after a startle reaction: setView(image), a 500 ms fade-in of the five
	 * layers, the text, and speech if reading is on.
	 */
	private static final Runnable feedinTask = new Runnable() { //画面上に表示
		public void run() {			
			setView(image);
			
            //アニメーションを作成するクラス
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);

            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            

			answer.setText(str);
			
			if(textread == true){
				readstring = str;
				speechText();
			}
		}
	};
	
	/**
	 * Fades the five character layers out over 500 ms. Timelines post it 500 ms before each face
	 * change, so the new drawable is set while the figure is invisible.
	 */
	private static final Runnable feedoutTask = new Runnable() { //画面上から削除
		public void run() {
           //アニメーションを作成するクラス
            AlphaAnimation feedout = new AlphaAnimation(1.0f, 0.0f);

            feedout.setDuration(500);
            imageView.startAnimation(feedout);
            imageView2.startAnimation(feedout);
            base.startAnimation(feedout);
            base1.startAnimation(feedout);
            base2.startAnimation(feedout);
		}
	};



	/**
	 * Alpha stays at 0 for 14.5 s, keeping the figure hidden during text-only parts of a scene.
	 * Without fillAfter, the views show again with their current drawables when it ends.
	 */
	private static final Runnable feedclear = new Runnable() { //画像クリア。
		public void run() {
           
           //アニメーションを作成するクラス
           AlphaAnimation feedout = new AlphaAnimation(0.0f, 0.0f);

            feedout.setDuration(14500);
            imageView.startAnimation(feedout);
            imageView2.startAnimation(feedout);
            base.startAnimation(feedout);
            base1.startAnimation(feedout);
            base2.startAnimation(feedout);
		}
	};


	
	/**
	 * Same as feedclear, but the length is read from feedoutime when the task runs; with 54500
	 * posted at 15.5 s the figure stays hidden until 70 s.
	 */
	private static final Runnable feedclear2 = new Runnable() { //画像クリア。
		public void run() {
            //アニメーションを作成するクラス
            AlphaAnimation feedout = new AlphaAnimation(0.0f, 0.0f);

            feedout.setDuration(feedoutime);
            imageView.startAnimation(feedout);
            imageView2.startAnimation(feedout);
			base.startAnimation(feedout);
            base1.startAnimation(feedout);
            base2.startAnimation(feedout);
		}
	};




	/**
	 * Runs wordsearch later. Used for the greeting, the replay after recreation, the Enter key and
	 * the return after bye.
	 */
	static final Runnable searchDelayTask = new Runnable() {
		public void run() {
			wordsearch();
		}
	};

	// Picks the effect image for the current action and costume (einb), then fades it in.
	private static final Runnable effectinTask = new Runnable() {
		public void run() {
			// einb 0 is the old art set, which has its own effect drawables and no facing
			// variants.
			if(einb==0){
					if (action.equals("0")) {
						imageeffect.setImageResource(R.drawable.box_clear);
					}
				if (action.equals("1") || action.equals("thr")) {
						imageeffect.setImageResource(R.drawable.threeslash);
					}
					if (action.equals("2") || action.equals("str")) {
						imageeffect.setImageResource(R.drawable.struggle1);
					}
					if (action.equals("3") || action.equals("hea")) {
						imageeffect.setImageResource(R.drawable.heart);
					}
				if (action.equals("4") || action.equals("red")
						|| action.equals("kyaxtu") || action.equals("hau")
						|| action.equals("nico") || action.equals("来ないかな")) {
						imageeffect.setImageResource(R.drawable.effect_redface);
				}
				// Blush-type actions fade their effect in over 5 s; every other action fades in
				// over 1 s.
				AlphaAnimation feedin = new AlphaAnimation(0, 1);
				if (action.equals("4") || action.equals("red")
						|| action.equals("kyaxtu") || action.equals("hau")
						|| action.equals("nico") || action.equals("来ないかな")) {
					feedin.setDuration(5000);
				} else {
					feedin.setDuration(1000);
				}
				imageeffect.startAnimation(feedin);
				// Clearing action here means each effect is drawn once per reply and later tasks
				// see action 0.
				action = "0";
			}
			if (einb != 0) {
				boolean forwordforce = false;
				// Outfits with only one facing, or any accessory worn, force facing 1 and skip the
				// side-view variants below.
				if (sacs > 1 || einb == 3 || einb == 4 || einb == 11
						|| einb == 12 || einb == 13 || einb == 14
						|| einb == 15 || einb == 16 || einb == 17 || einb == 20
						|| einb == 21 || einb == 22 || einb == 23) {
					forwordforce = true;
					forword = 1;
				}
				if (action.equals("0")) {
					imageeffect.setImageResource(R.drawable.box_clear);
				}
				if (action.equals("1") || action.equals("thr")) {
					imageeffect.setImageResource(R.drawable.sthr);
				}
				if (action.equals("2") || action.equals("str")) {
					imageeffect.setImageResource(R.drawable.sstr);
				}
				if (action.equals("3") || action.equals("hea")) {
					imageeffect.setImageResource(R.drawable.shear);
				}
				if (action.equals("パンプ気楼")) {
					imageeffect.setImageResource(R.drawable.back_hal2016s);
				}
				if (action.equals("？")) {
					imageeffect.setImageResource(R.drawable.sque);
				}
				if (action.equals("…")) {
					imageeffect.setImageResource(R.drawable.sdots);
				}
				if ((action.equals("ter") || action.equals("ter"))
						&& forword == 1) {
					imageeffect.setImageResource(R.drawable.ssome);
				}
				if (action.equals("blackout")) {
					imageView2.setImageResource(R.drawable.blackout);
				}
				if (action.equals("カーテン")) {
					base3.setImageResource(R.drawable.seinb_wed_c);
				}
				if (action.equals("clear")) {
					imageView2.setImageResource(R.drawable.clear);
				}
				if (action.equals("4") || action.equals("red")
						|| action.equals("kyaxtu") || action.equals("hau")
						|| action.equals("nico") || action.equals("来ないかな")) {
					// The blush overlay follows the outfit: each later einb check overrides the
					// generic sred when it applies. For example einb 10 first gets sredponi and
					// then sred_fan4_ponite.
					if (forword == 1) {
						imageeffect.setImageResource(R.drawable.sred);
						if (einb == 2 || einb == 10) {
							imageeffect.setImageResource(R.drawable.sredponi);
						}
						if (einb == 5) {
							imageeffect.setImageResource(R.drawable.sred_fan2);
						}
						if (einb == 6) {
							imageeffect
									.setImageResource(R.drawable.sred_fan2_ponite);
						}
						if (einb == 7) {
							imageeffect.setImageResource(R.drawable.sred_fan3);
						}
						if (einb == 8) {
							imageeffect
									.setImageResource(R.drawable.sred_fan3_ponite);
						}
						if (einb == 9) {
							imageeffect.setImageResource(R.drawable.sred_fan4);
						}
						if (einb == 10) {
							imageeffect
									.setImageResource(R.drawable.sred_fan4_ponite);
						}
						if (einb == 11 || einb == 12 || einb == 13) {
							imageeffect
									.setImageResource(R.drawable.sred_fuyu1);
						}
						if (einb == 14) {
							imageeffect.setImageResource(R.drawable.sred_fuyu_mafu);
						}
						if (einb == 17) {
							imageeffect
									.setImageResource(R.drawable.sred_wed_ponite);
						}
						if (einb == 18) {
							imageeffect.setImageResource(R.drawable.sred_fan6);
						}
						if (einb == 19) {
							imageeffect
									.setImageResource(R.drawable.sred_fan6_ponite);
						}
						if (einb == 20) {
							imageeffect.setImageResource(R.drawable.sred_fan7);
						}
						if (einb == 21) {
							imageeffect
									.setImageResource(R.drawable.sred_fan7_ponite);
						}
						if (einb == 22) {
							imageeffect.setImageResource(R.drawable.sred_fan8);
						}
						if (einb == 23) {
							imageeffect
									.setImageResource(R.drawable.sred_fan8_ponite);
						}
						if (einb == 24 || einb == 25) {
							imageeffect.setImageResource(R.drawable.sred_nur);
						}
						if (einb == 26 || einb == 27) {
							imageeffect
									.setImageResource(R.drawable.sred_nur_ponite);
						}
					}
				}
				// Any action other than カーテン removes the curtain from base3, so the curtain lasts
				// a single reply.
				if (!action.equals("カーテン")) {
					base3.setImageResource(R.drawable.box_clear);
				}
				// Side-view effects: face codes 201 to 204 and 301 to 304 take the effect drawn
				// for that pose, overriding the choice made above.
				if (!forwordforce) {
					if (image.equals("201") || image.equals("202")
							|| image.equals("203") || image.equals("204")) {
						if (action.equals("red")) {
							imageeffect.setImageResource(R.drawable.sred2);
							if (einb == 2) {
								imageeffect
										.setImageResource(R.drawable.sred2_ponite);
							}
							if (einb == 5) {
								imageeffect.setImageResource(R.drawable.sred2_fan2);
							}
							if (einb == 6) {
								imageeffect
										.setImageResource(R.drawable.sred_fan2_ponite2);
							}
							if (einb == 7) {
								imageeffect.setImageResource(R.drawable.sred_fan3_2);
							}
							if (einb == 8) {
								imageeffect
										.setImageResource(R.drawable.sred_fan3_ponite2);
							}
							if (einb == 9) {
								imageeffect.setImageResource(R.drawable.sred_fan4_2);
							}
							if (einb == 10) {
								imageeffect
										.setImageResource(R.drawable.sred_fan4_ponite2);
							}
							if (einb == 18) {
								imageeffect.setImageResource(R.drawable.sred_fan6_2);
							}
							if (einb == 19) {
								imageeffect
										.setImageResource(R.drawable.sred_fan6_ponite2);
							}
							if (einb == 24 || einb == 25) {
								imageeffect.setImageResource(R.drawable.sred_nur_2);
							}
							if (einb == 26 || einb == 27) {
								imageeffect
										.setImageResource(R.drawable.sred_nur_ponite2);
							}
						}
						if (action.equals("ter")) {
							imageeffect.setImageResource(R.drawable.ssome2);
						}
					}
					if (image.equals("301") || image.equals("302")
							|| image.equals("303") || image.equals("304")) {
						if (action.equals("red") || action.equals("kyaxtu")) {
							imageeffect.setImageResource(R.drawable.sred3);
							if (einb == 5) {
								imageeffect.setImageResource(R.drawable.sred3_fan2);
							}
							if (einb == 6) {
								imageeffect
										.setImageResource(R.drawable.sred_fan2_ponite3);
							}
							if (einb == 7) {
								imageeffect.setImageResource(R.drawable.sred_fan3_3);
							}
							if (einb == 8) {
								imageeffect
										.setImageResource(R.drawable.sred_fan3_ponite3);
							}
							if (einb == 9) {
								imageeffect.setImageResource(R.drawable.sred_fan4_3);
							}
							if (einb == 10) {
								imageeffect
										.setImageResource(R.drawable.sred_fan4_ponite3);
							}
							if (einb == 18) {
								imageeffect.setImageResource(R.drawable.sred_fan6_3);
							}
							if (einb == 19) {
								imageeffect
										.setImageResource(R.drawable.sred_fan6_ponite3);
							}
							if (einb == 24 || einb == 25) {
								imageeffect.setImageResource(R.drawable.sred_nur_3);
							}
							if (einb == 26 || einb == 27) {
								imageeffect
										.setImageResource(R.drawable.sred_nur_ponite3);
							}
						}
						if (action.equals("ter")) {
							imageeffect.setImageResource(R.drawable.ssome3);
						}
					}
				}
				// The fade length is chosen here as in the einb 0 branch: 5 s for blush actions, 1
				// s otherwise.
				AlphaAnimation feedin = new AlphaAnimation(0, 1);
				if (action.equals("4") || action.equals("red")
						|| action.equals("kyaxtu") || action.equals("hau")
						|| action.equals("nico") || action.equals("来ないかな")) {
					feedin.setDuration(5000);
				} else {
					feedin.setDuration(1000);
				}
				imageeffect.startAnimation(feedin);
				action = "0";
			}
		}
	};
    /**効果画像の消去
     * 
     */
    private static final Runnable effectclearTask = new Runnable() {
        @Override
        public void run() {
            imageeffect.setImageResource(R.drawable.box_clear);
            effectback.setImageResource(R.drawable.box_clear);
        }
    };

    /**
     * Fades the effect out over 500 ms and posts effectclearTask for the moment the fade ends, so
     * the drawable is removed only after it has become invisible.
     */
    private static final Runnable effectoutTask = new Runnable() {
        @Override
        public void run() {
            AlphaAnimation feedout = new AlphaAnimation(1.0f, 0.0f);
            feedout.setDuration(500);
            imageeffect.startAnimation(feedout);
            handler.postDelayed(effectclearTask, 500);
        }
    };

	/**
	 * Face setters for scene timelines. Each calls setView with a fixed code when it runs, so the
	 * outfit and accessory layers are redrawn with the face.
	 */
	static Runnable setImageTask = new Runnable() {
		public void run() {

			setView("0");

		}
	};

	private static final Runnable setImageclear = new Runnable() {
		public void run() {

			setView("0");

		}
	};

    private static final Runnable setImage1Task = new Runnable() {
        @Override
        public void run() {
            setView("1");

        }
    };

	private static final Runnable setImage2Task = new Runnable() {
		public void run() {
			setView("2");
		}
	};
    private static final Runnable setImage3Task = new Runnable() {
        @Override
        public void run() {
            setView("3");

        }
    };

	private static final Runnable setImage4Task = new Runnable() {
		public void run() {
			setView("4");
		}
	};

	private static final Runnable setImage5Task = new Runnable() {
		public void run() {
			setView("5");
		}
	};

	private static final Runnable setImage6Task = new Runnable() {
		public void run() {
			setView("6");
		}
	};

	private static final Runnable setImage7Task = new Runnable() {
		public void run() {
			setView("7");
		}
	};

	private static final Runnable setImage8Task = new Runnable() {
		public void run() {
			setView("8");
		}
	};

    private static final Runnable setImage9Task = new Runnable() {
        @Override
        public void run() {
            setView("9");

        }
    };
    private static final Runnable setImage12Task = new Runnable() {
        @Override
        public void run() {
            setView("12");

        }
    };

	private static final Runnable setImage13Task = new Runnable() {
		public void run() {
			setView("13");
		}
	};

	private static final Runnable setImage14Task = new Runnable() {
		public void run() {
			setView("14");
		}
	};

	private static final Runnable setImage15Task = new Runnable() {
		public void run() {
			setView("15");
		}
	};

	private static final Runnable setImage16Task = new Runnable() {
		public void run() {
			setView("16");
		}
	};
    private static final Runnable setImage17Task = new Runnable() {
        @Override
        public void run() {
            setView("17");

        }
    };
    private static final Runnable setImage18Task = new Runnable() {
        @Override
        public void run() {
            setView("18");

        }
    };
    private static final Runnable setImage21Task = new Runnable() {
        @Override
        public void run() {
            setView("21");

        }
    };

	private static final Runnable setImage22Task = new Runnable() {
		public void run() {
			setView("22");
		}
	};

	private static final Runnable setImage23Task = new Runnable() {
		public void run() {
			setView("23");
		}
	};

	private static final Runnable setImage24Task = new Runnable() {
		public void run() {
			setView("24");
		}
	};

	private static final Runnable setImage25Task = new Runnable() {
		public void run() {
			setView("25");
		}
	};

	private static final Runnable setImage26Task = new Runnable() {
		public void run() {
			setView("26");
		}
	};
    private static final Runnable setImage27Task = new Runnable() {
        @Override
        public void run() {
            setView("27");

        }
    };

	private static final Runnable setImage28Task = new Runnable() {
		public void run() {
			setView("28");
		}
	};

	private static final Runnable setImage29Task = new Runnable() {
		public void run() {
			setView("29");
		}
	};
    private static final Runnable setImage30Task = new Runnable() {
        @Override
        public void run() {
            setView("30");

        }
    };

	private static final Runnable setImage31Task = new Runnable() {
		public void run() {
			setView("31");
		}
	};

	private static final Runnable setImage32Task = new Runnable() {
		public void run() {
			setView("32");
		}
	};

	private static final Runnable setImage33Task = new Runnable() {
		public void run() {
			setView("33");
		}
	};

	private static final Runnable setImage34Task = new Runnable() {
		public void run() {
			setView("34");
		}
	};

	private static final Runnable setImage35Task = new Runnable() {
		public void run() {
			setView("35");
		}
	};

	private static final Runnable setImage36Task = new Runnable() {
		public void run() {
			setView("36");
		}
	};

	private static final Runnable setImage37Task = new Runnable() {
		public void run() {
			setView("37");
		}
	};
    private static final Runnable setImage38Task = new Runnable() {
        @Override
        public void run() {
            setView("38");

        }
    };

	private static final Runnable setImage39Task = new Runnable() {
		public void run() {
			setView("39");
		}
	};

	private static final Runnable setImage40Task = new Runnable() {
		public void run() {
			setView("40");
		}
	};
    private static final Runnable setImage41Task = new Runnable() {
        @Override
        public void run() {
            setView("41");

        }
    };

	private static final Runnable setImage42Task = new Runnable() {
		public void run() {
			setView("42");
		}
	};

	private static final Runnable setImage43Task = new Runnable() {
		public void run() {
			setView("43");
		}
	};
    private static final Runnable setImage44Task = new Runnable() {
        @Override
        public void run() {
            setView("44");

        }
    };
    private static final Runnable setImage45Task = new Runnable() {
        @Override
        public void run() {
            setView("45");

        }
    };
    private static final Runnable setImage71Task = new Runnable() {
        @Override
        public void run() {
            setView("71");

        }
    };

	private static final Runnable setImage72Task = new Runnable() {
		public void run() {
			setView("72");
		}
	};
    private static final Runnable setImage73Task = new Runnable() {
        @Override
        public void run() {
            setView("73");

        }
    };
    private static final Runnable setImage74Task = new Runnable() {
        @Override
        public void run() {
            setView("74");

        }
    };
    private static final Runnable setImage75Task = new Runnable() {
        @Override
        public void run() {
            setView("75");

        }
    };
    private static final Runnable setImage76Task = new Runnable() {
        @Override
        public void run() {
            setView("76");

        }
    };
    private static final Runnable setImage204Task = new Runnable() {
        @Override
        public void run() {
            setView("204");

        }
    };

	private static final Runnable setActionclearTask = new Runnable() {
		public void run() {
			action = "0";
		}
	};

    /**
     * Action setters posted just before effectinTask at the same delay; because equal delays run
     * in posting order, the effect drawn then matches the scene.
     */
    private static final Runnable setActionheaTask = new Runnable() {
        @Override
        public void run() {
            action = "hea";

        }
    };
    private static final Runnable setActionredTask = new Runnable() {
        @Override
        public void run() {
            action = "red";

        }
    };

	/**
	 * Frames of a blink: codes 1, 1_2, 1_3 and 1_4 map in setView to face_001_normal and its
	 * numbered variants.
	 */
	private static final Runnable Wink1_1Task = new Runnable() {
		public void run() {
			setView("1");
		}
	};

	private static final Runnable Wink1_2Task = new Runnable() {
		public void run() {
		setView("1_2");
		}
	};

	final String TAG2 = "MainActivity";

	@Override
	public void onInit(int status) {
		if(status == TextToSpeech.SUCCESS){
			Log.d(TAG, "initialized");
		}else{
			Log.e(TAG, "faile to initialize");
		}
	}

	/**
	 * Creates a new engine with this activity as context and init listener and replaces the static
	 * reference.
	 */
	public void setinstance(){
		tts = new TextToSpeech(this, this);
	}

	public void readtext(){
	}

	/**
	 * Releases the engine held in the static field. onCreate calls it first, so an engine left by
	 * an earlier instance is shut down before a new one is created.
	 */
	private void shutDown(){
		if(tts != null) tts.shutdown();
	}

	/**
	 * Speaks readstring after toReadingText. If the engine is still speaking it stops instead, and
	 * the new text is not spoken, so a call during speech works as a stop.
	 */
	static void speechText(){
		String utteranceText = toReadingText(readstring);
		if(utteranceText.length() > 0){
			if(tts.isSpeaking()){
				tts.stop();
			}else{
				tts.speak(utteranceText, TextToSpeech.QUEUE_FLUSH, null);
			}
		}
	}

	/**
	 * Both setters do nothing while no engine exists.
	 */
	private void setSpeechRate(float rate){
		if(tts != null) tts.setSpeechRate(rate);
	}

	private void setSpeechPitch(float pitch){
		if(tts != null) tts.setPitch(pitch);
	}

	/**
	 * Opens words.db. Both callbacks set NeedToCreate unless dbReSet is set, and the activity's
	 * onCreate then starts SetDictionary to fill the empty table.
	 */
	private static class DBHelper extends SQLiteOpenHelper {
		public DBHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION); }
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("create table if not exists words(id text primary key, "
					+ "words text, answer text, image text, action text)");
			if(dbReSet == false) NeedToCreate = true;
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// An upgrade discards every row; the import started by onCreate refills the table.
			db.execSQL("drop table if exists words"); onCreate(db);
			if(dbReSet == false) NeedToCreate = true;
		}
	}

	/**
	 * Shows str without fade, echo or speech.
	 */
	private final Runnable showstrTask = new Runnable(){
		@Override
		public void run() { answer
			.setText(str);
		}
	};

	private static final Runnable Wink1_3Task = new Runnable(){
		@Override
		public void run() {setView("1_3"); }
	};
	private static final Runnable Wink1_4Task = new Runnable(){
		@Override
		public void run() {setView("1_4"); }
	};

	/**
	 * Fades the layers in without touching their drawables. Timelines post it at the same delay as
	 * a setImageNTask, which runs first because it was posted first.
	 */
	private static final Runnable setImagefeedinTask = new Runnable(){
		@Override
		public void run() {
			AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
			feedin.setDuration(500);
			imageView.startAnimation(feedin);
			imageView2.startAnimation(feedin);
			base.startAnimation(feedin);
			base1.startAnimation(feedin);
			base2.startAnimation(feedin);
		}
	};

	/**
	 * First half of a normal reply: draw the face for image and fade it in. wordsearch posts it
	 * 500 ms after its fade-out, together with showWordsTask.
	 */
	private static final Runnable showImageTask = new Runnable(){
		@Override
		public void run() {
			setView(image);
			AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
			feedin.setDuration(500);
			imageView.startAnimation(feedin);
			imageView2.startAnimation(feedin);
			base.startAnimation(feedin);
			base1.startAnimation(feedin);
			base2.startAnimation(feedin);
		}
	};
	private final Runnable setDictionaryTask = new Runnable(){
		@Override
		public void run() { setDictionary();
		}
	};
	/**
	 * Second half of a normal reply: adds the name prefix, writes the bubble, speaks, empties the
	 * input box and calls eventend to re-enable the talk button.
	 */
	private static final Runnable showWordsTask = new Runnable(){
		@Override
		public void run() {
			// The persistent setting re-arms the one-shot flag on every reply, and the one-shot
			// flag is cleared below only when the persistent setting is off.
			if(namecalltestE == true) namecalltest = true;
			if(namecalltest == true){
				// The name is re-read here because it may have been changed by the reply just
				// processed.
				yourname = pref.getString("name", "あなた");
				if(namecalldot == true) str = yourname +"、"+str;
				if(namecalldot == false){str = yourname +"…"+ str;
				namecalldot =false;}
				if(namecalltestE == false) namecalltest = false;
			}
			// By default the bubble echoes the input after > and a newline; for example input やあ
			// with reply こんにちは shows >やあ on one line and こんにちは on the next.
			String ku = ">"; String kai = "\n";
			if(TALK_TEXT.equals("") || TALK_TEXT.equals("背景を見る") ){
				ku = "";  kai = "";
				// 背景を見る also drops the echo and sets Skeleton to 1, so the Skeleton() call below
				// hides the switch icons for this one reply.
				if(TALK_TEXT.equals("背景を見る")){
					TALK_TEXT ="";
					Skeleton =1;
				}
			}
			answer.setText(ku + TALK_TEXT+ kai + subwords +str);
			// For the welcome key and a single space the whole echo is dropped and only the reply
			// is shown.
			if(TALK_TEXT.equals(" ") || TALK_TEXT.equals(">WelCome!<<")) answer.setText(str);
			// What is spoken is the reply plus readtextadd; readtextchange, when set, replaces it
			// for this one utterance.
			if(textread == true){ readstring = str+readtextadd;
			if(!readtextchange.equals("")) {readstring = readtextchange; readtextchange = "";}
			speechText();
			readtextadd = "";}
			// subwords and the input box are emptied so the next reply starts clean.
			subwords = "";
			getTalkText().setText("");
			Linkify.addLinks(answer, Linkify.WEB_URLS);
			// Skeleton() resets the one-shot Skeleton flag, and eventend re-enables the button and
			// ends the busy state.
			Skeleton();
			eventend();
			actionnow =false;
		}
	};

	/**
	 * Variant for replies built outside the lookup path, such as the sulk from the menu: no echo
	 * and no name prefix. When reading it appends readtextadd to str itself.
	 */
	private static final Runnable WordsTask = new Runnable(){
		@Override
		public void run() {
			answer.setText(str);
			if(textread == true){ str = str+readtextadd;
			readstring = str;
			speechText();}
			readtextadd = "";
			subwords ="";
			getTalkText().setText("");
			eventend();
		}
	};
    /**
     * Scene lines: each shows its wordsN and speaks it if reading is on. They do not call
     * eventend, so the button stays disabled until the final task.
     */
    private static final Runnable showWords1Task = new Runnable() {
        @Override
        public void run() {
            if (textread) {
                readstring = words1;
                speechText();
            }
            answer.setText(words1);
        }
    };
    private static final Runnable showWords2Task = new Runnable() {
        @Override
        public void run() {
            if (textread) {
                readstring = words2;
                speechText();
            }
            answer.setText(words2);
        }
    };
    private static final Runnable showWords3Task = new Runnable() {
        @Override
        public void run() {
            if (textread) {
                readstring = words3;
                speechText();
            }
            answer.setText(words3);
        }
    };

	private static final Runnable showWords4Task = new Runnable(){
		@Override
		public void run() {
			if(textread == true){ readstring = words4;
			speechText();}
			answer.setText(words4);
		}
	};

	/**
	 * Final-line variant: shows words5 and calls eventend, which re-enables the talk button and
	 * ends the scene.
	 */
	private static final Runnable showWords5TaskF = new Runnable(){
		@Override
		public void run() {
			if(textread == true){ readstring = words5;
			speechText();}
			answer.setText(words5);
			eventend();
			Linkify.addLinks(answer, Linkify.WEB_URLS);
		}
	};

	private static final Runnable showWords5Task = new Runnable(){
		@Override
		public void run() {
			if(textread == true){ readstring = words5;
			speechText();}
			answer.setText(words5);
		}
	};

	/**
	 * Final-line variant for six-line scenes.
	 */
	private static final Runnable showWords6TaskF = new Runnable(){
		@Override
		public void run() {
			if(textread == true){ readstring = words6;
			speechText();}
			answer.setText(words6);
			eventend();
		}
	};

	/**
	 * Sets bye, so the next save task moves the app to the background.
	 */
	private static final Runnable EndTask = new Runnable(){
		@Override
		public void run() {bye = true; }
	};

	// EINの返答をリストに追加する
	static Runnable addItemTask = new Runnable() {
		@Override
		public void run() {
			// instantword is read when the task runs, one second after readDB logged the user's
			// line, so EIN's reply always follows it in the log.
			MainActivity.dataList.add(new Book(MainActivity.instantword, "EIN"));
		}
	};

    /**
     * Runs setAnimation; wordsearch posts it 500 ms after the fade-out whenever action is not 0.
     */
    private static final Runnable AnimationTask = new Runnable() {

        @Override
        public void run() {
            setAnimation();
        }
    };

	/**
	 * Runs Wink.Wink1 and reposts itself every 16 s, so once posted it keeps repeating until
	 * removed from handler.
	 */
	private static final Runnable Wink1Task = new Runnable(){
		@Override
		public void run() { Wink.Wink1();
		handler.postDelayed(Wink1Task, 16000);
		}
	};

	/**
	 * Sets touchswitch to 1, which makes every body tap listener ignore taps.
	 */
	private static final Runnable ProgressTask = new Runnable(){
		@Override
		public void run() { touchswitch = 1; }
	};
	/**
	 * Closes the progress dialog held in the static field.
	 */
	private static final Runnable EndProgressTask = new Runnable(){
		@Override
		public void run() {
			progressDialog1.dismiss();}
	};

	/**
	 * Used to hide the soft keyboard after each send.
	 */
	private InputMethodManager inputMethodManager;
	/**
	 * Shows the character count of the input box; the TextWatcher below updates it on every
	 * change.
	 */
	private TextView word_count = null;
	/**
	 * Order matters here: prefs and the login bonus come first, then the window feature, the
	 * database, the layout, the static view bindings in setfind, and finally the greeting and
	 * listeners.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);

	// Releases any engine a previous instance left in the static field before creating this one.
	shutDown();
	tts = new TextToSpeech(this, this);
	// All pref helpers and showpref use these static objects, so they must be set before any of
	// them is called below.
	pref = getSharedPreferences("pref", Context.MODE_PRIVATE);
	editor = pref.edit();
	yourname = pref.getString("name", "あなた");
	namecalltestE = pref.getBoolean("namecalltestE", false);
	textread = pref.getBoolean("textread", false);
	einb = pref.getInt("einb", 1);
	base1image = pref.getInt("base1", 0);
	base2image = pref.getInt("base2", 0);
	sacs = pref.getInt("sacs", 0);
	sech = pref.getBoolean("sech", false);
	glasscolor = showpref("glasscolor");
	point = pref.getInt("point", 100);
	SP = pref.getInt("SP", 0);
	SPskeleton = pref.getInt("SPskeleton", 0);

	// Sets year, month and day, which serve as defaults for the stored dates read next.
	getdate();
	yearb = pref.getInt("yearb", year);
	// Only a stored yearb of 0 takes this branch; it records today as the last launch and grants
	// 1000 points.
	if(yearb ==0){ pref("yearb", year); pref("monthb", month); pref("dayb", day);
	pref("point", showpref("point") +1000); }
	monthb = pref.getInt("monthb", month);
	dayb = pref.getInt("dayb", day);
	days = pref.getInt("days", 0);
	daysc = pref.getInt("daysc", 0);
	// Date of the previous launch for the status text; monthb is 0-based, hence the +1.
	dateb = yearb + "年" + (monthb+1) + "月" + dayb + "日　";
	getdate();
	// Whole days since the last launch, e.g. 2 for a launch two days ago and 0 for the same day.
	int pastdate = getpastdays(yearb, monthb, dayb);
	// A new login is counted on a new day, or when no day has been counted yet.
	if(pastdate != 0 || days == 0) loginOK = true;

	if(loginOK == true){
		// Exactly one day since the last launch counts as a consecutive day.
		if(pastdate ==1) { loginc = true; daysc ++; }
		logintalk = true;
		getdate();
		pref("yearb", year);
		pref("monthb", month);
		pref("dayb", day);
		point = pref.getInt("point", 100);
		// Adds 100 points per elapsed day: 500 stored and 3 days since the last launch give 800.
		// This put is written by the commit inside the next pref call, which uses the same editor.
		point = point + pastdate*100;
		editor.putInt("point", point);
		pref("days", (pref.getInt("days", 0)+1));
		days = showpref("days");
		int D = showpref("1stday");
		pref("daysc", daysc);
		// Cleared so the login is counted only once per onCreate.
		loginOK = false;
		// The first-met date is recorded on the first counted day, or whenever no 1styear is
		// stored.
		if((days ==1 && D ==0) || showpref("1styear") ==0){
			pref("ftdate", date);
			getdate();
			pref("1styear",year);
			pref("1stmonth",month);
			pref("1stday",day);}
	}
	// A new instance never starts in the leaving state.
	bye = false;

	// requestFeature must be called before setContentView, so it comes ahead of the layout.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
	}
	DBHelper dbHelper = new DBHelper(this);
	// getWritableDatabase runs DBHelper.onCreate or onUpgrade when needed, which may set
	// NeedToCreate for the check below.
	db = dbHelper.getWritableDatabase();

	if (NeedToCreate) {
		welcomeword = false;
		// SetDictionary imports the dictionary rows; the greeting is skipped on this launch by
		// clearing welcomeword.
		new SetDictionary(this).execute("params");
		NeedToCreate = false;
	}else{
		dbReSet = false;
	}
	// Window 2 is stored when the SNS menu opens the chat view, so the next launch opens that view
	// again on top of this one.
	if(loadWindow(this) == 2){
		Intent intent = new Intent(this, Eine.class );
		startActivity( intent );
	}
	setContentView(R.layout.main);

	// TalkText must be bound before the TextWatcher, setfind and the greeting use it.
	setTalkText(findViewById(R.id.talk_text));
	word_count = findViewById(R.id.word_count);
	TextWatcher watcher = new TextWatcher() {
		//(4) テキストが変更された後に呼び出される.
		@Override
		public void afterTextChanged(Editable s) {
		}

		//(2) テキストが変更される前に呼び出される.
		@Override
		public void beforeTextChanged(final CharSequence s,
				final int start, final int count, final int after) {
		}

		//(3) テキストが変更された時に呼び出される.
		@Override
		public void onTextChanged(final CharSequence s,
				final int start, final int before, final int count) {
			word_count.setText(String.valueOf(s.toString().length()));
		}
	};
	getTalkText().addTextChangedListener(watcher);

	// setfind binds every static view field to this layout, so it must follow setContentView.
	setfind();

	inputMethodManager = (InputMethodManager)
			getSystemService(Context.INPUT_METHOD_SERVICE);

	// Opening greeting: the input box gets a key the dictionary answers, and searchDelayTask looks
	// it up.
	if(welcomeword == true) {
		// A single space gives the normal greeting, and SSS 1 selects the alternate one.
		TalkText.setText(" "); if(showpref("SSS") == 1) TalkText.setText("アイン様からのお言葉");
		// month is 0-based: month 0 day 1 is New Year's Day. A repeat visit in the same year uses
		// another key, 00:00 exactly uses a third, and the flag year is written on every other
		// visit.
		if(day ==1 && month == 0){

			TalkText.setText("\u3000\u3000          ");
			if(year == showpref("newyflag")) TalkText.setText("\u3000\u3000           ");
			if (hour == 0 && minute == 0) TalkText.setText("\u3000\u3000               " );
			else pref("newyflag", year);
		}

		// Month 11 day 31 is the last day of the year; a repeat visit gets another key, a repeat
		// at 23 o'clock a third, and the flag year is always written.
		if(day == 31 && month == 11 ){
			TalkText.setText("\u3000\u3000            ");
			if(year == showpref("endyflag")){
				TalkText.setText("\u3000\u3000             ");
				if(hour == 23) TalkText.setText("\u3000\u3000             ");
			}
			pref("endyflag", year);
		}

		// birflag holds the year of the last greeting and is rewritten below, so the greeting shows
		// once on each birthday.
		if(day == showpref("birday") && month == showpref("birmonth") &&
				year != showpref("birflag") ){
			TalkText.setText("\u3000         ");
			pref("birflag", year);
			pref("birflag2", month);
			pref("birflag3", day);
		}
		// Handler tasks run only after onCreate returns, so the lookup sees the listeners and the
		// dataList loaded further down.
		handler.postDelayed(searchDelayTask, 10);
		welcomeword = false;
	}
	// After recreation the last matched key is looked up again, unless it is a greeting, exit or
	// fortune key.
	if(!prewords.equals("") && !prewords.equals("はじめて")
			&& !prewords.equals("チュートリアル") && !prewords.equals("おやすみ")
			&& !prewords.equals(">WelCome!<<") && !prewords.equals(" ")
			&& !prewords.equals("exit") && !prewords.equals("ばいばい")
			&& !prewords.equals("バイバイ") && !prewords.equals("行ってくる")
			&& !prewords.equals("おみくじを引く") && !prewords.equals("omi3")
			&& !prewords.equals("行ってくる"))
	{	TalkingNow = false;
		// addItemOn false keeps the replayed key out of the log and the talk count for this one
		// lookup.
		addItemOn = false;
		TalkText.setText(prewords);
		handler.postDelayed(searchDelayTask, 500);
	}
	//(A) setOnKeyListener を呼び出します。
	getTalkText().setOnKeyListener(new View.OnKeyListener() {
		// (B) イベントの入手
		@Override
		public boolean onKey(final View v,
				final int keyCode, final KeyEvent event) {
			// Enter is handled on key down only, and only while no reply is running; otherwise the
			// event is passed on.
			boolean ret = false;
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				// (C) "ENTER" キーの判断
				if (keyCode == KeyEvent.KEYCODE_ENTER) {

					if(TalkingNow == false){
						// The log is saved 3 s later, after the reply's display tasks. If the
						// reply set bye, the app moves to the background and the welcome key is
						// queued for its return.
						Runnable saveTask = new Runnable(){
							@Override
							public void run() {list.list = dataList;
							list.save(getApplicationContext());
							if(bye == true){ moveTaskToBack(true);
							TalkText.setText(">WelCome!<<");
							handler.postDelayed(searchDelayTask, 3000);
							textread = false;
							bye = false;}
							}};
							handler.postDelayed(saveTask, 3000);

							MainActivity.getTalkText().setNextFocusDownId(R.id.talk_text);
							inputMethodManager.hideSoftInputFromWindow(
									getTalkText().getWindowToken(), 0);
							// The lookup runs 500 ms later and the key event is consumed, so the
							// Enter does not insert a newline.
							handler.postDelayed(searchDelayTask, 500);
							ret = true;
					}
				}
			}
			return ret;
		}
	});

	// The conversation log is loaded from list.dat once per process; later instances keep the
	// static list.
	if(fastboot==true){
		dataList = new ArrayList<Book>();
		list = TalkInfo.newInstance(getApplicationContext(), "list.dat");
		dataList = list.list;
	}
	fastboot = false;

	// The button looks the input up at once and saves the log 3 s later, with the same bye
	// handling as the Enter key.
	talk_action.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			wordsearch();
			MainActivity.getTalkText().setNextFocusDownId(R.id.talk_text);
			inputMethodManager.hideSoftInputFromWindow(
					getTalkText().getWindowToken(), 0);
			Runnable saveTask = new Runnable(){
				@Override
				public void run() {list.list = dataList;
				list.save(getApplicationContext());
				if(bye == true){
					TalkText.setText(">WelCome!<<");
					handler.postDelayed(searchDelayTask, 3000);
					bye = false;
					textread = false;
					moveTaskToBack(true); }
				}};
				handler.postDelayed(saveTask, 3000);

			}
	});

	Runnable finalSaveTask = new Runnable(){
		@Override
		public void run() {list.list = dataList;
		list.save(getApplicationContext());
		if(bye == true){ moveTaskToBack(true);
		TalkText.setText(">WelCome!<<");
		handler.postDelayed(searchDelayTask, 3000);
		bye = false; }
		}};

	}

    /**
     * Handles one input: reads the text or search_word, looks it up, then runs keyword and action
     * rules in order. Each rule may overwrite str, image and action, so the last rule that matches
     * wins; the method ends by fading out and posting the display tasks.
     */
    static void wordsearch() {
        // Disables the button until showWordsTask or a final scene task calls eventend.
        eventstart();

        picture.setImageResource(R.drawable.clear);

        try {
            TALK_TEXT = getTalkText().getText().toString();

            // Repeated アイン maps to a key with one more trailing space each time: the first send
            // gives one space, the third gives three, and from the seventh on it stays at seven.
            if (TALK_TEXT.equals("アイン") && installname == false) {
                if (eincount == 0) {
                    search_word = "アイン ";
                }
                if (eincount == 1) {
                    search_word = "アイン  ";
                }
                if (eincount == 2) {
                    search_word = "アイン   ";
                }
                if (eincount == 3) {
                    search_word = "アイン    ";
                }
                if (eincount == 4) {
                    search_word = "アイン     ";
                }
                if (eincount == 5) {
                    search_word = "アイン      ";
                }
                if (eincount == 6) {
                    search_word = "アイン       ";
                }

                if (eincount < 6) {
                    eincount++;
                }
            }

            // Key available only when the stored birth year lies at least 15 years back.
            if (year - showpref("biryear") >= 15 && installname == false && TALK_TEXT.equals("イフプログラム")) {
                search_word = "イフプログラム \u3000";
            }

            // Any input other than アイン with 0 to 7 trailing spaces resets the repeat counter.
            if (!
                    (   //これのうち一つでもあればいいでござる
                            TALK_TEXT.equals("アイン")
                                    || TALK_TEXT.equals("アイン ")
                                    || TALK_TEXT.equals("アイン  ")
                                    || TALK_TEXT.equals("アイン   ")
                                    || TALK_TEXT.equals("アイン    ")
                                    || TALK_TEXT.equals("アイン     ")
                                    || TALK_TEXT.equals("アイン      ")
                                    || TALK_TEXT.equals("アイン       ")
                    )
            ) {
                eincount = 0;
            }

            // After 添い寝して, おやすみ goes to a variant key with a trailing space.
            if (prewords1.equals("添い寝して") && TALK_TEXT.equals("おやすみ")) {
                TALK_TEXT = "おやすみ ";
            }

            // A pending search_word from a touch, speech or counter rule replaces the typed text
            // for this lookup only.
            if (!search_word.equals("")) {
                TALK_TEXT = search_word;
                search_word = "";
            }
            // readDB also sets image, action and prewords, and logs the input unless logging is
            // off.
            str = readDB(TALK_TEXT);

            // 辞書の登録件数が足りない場合は警告を付け足す
            c = db.query("words", new String[]{"id", "words", "answer", "image", "action"}, null, null, null, null, null);
            // Fewer rows in "words" than SetDictionary registers (HowManyWords) is treated as an
            // incomplete dictionary import, and a warning is appended to whatever reply was found.
            if (HowManyWords > c.getCount()) {
                str = str + "\n※辞書登録に失敗しています。メニューから辞書の再登録を行って下さい。\nアプリ本体を含めて20MB（多少変動します）以上の空き容量が必要です。\n何度やっても改善されない場合はご報告下さい。";
            }
            c.close();

            // Reading texts keep あなた literally; all other replies get the stored name in its
            // place.
            if (action.equals("読み物") == false) {
                str = toYournameText(str);
            }

        } catch (Exception e) {
            // Any exception during the lookup, such as a missing table, replaces the reply with
            // the setup notice.
            str = "※初期設定案内 辞書データの読み込みがされていないかもしれません。右上のボタンから読み込みを行ってください。\n読み込みを行っている場合は、一度アプリデータを削除してください。\n削除方法が分からない場合は、再インストールを行ってもリセットされます。";
        }

        // Startle actions first show a short reaction with face 7, 10, 12 or 22. The looked-up
        // reply is kept in str1 and image1, and setAnimation shows it about 3 s later.
        if (action.equals("1") == true || action.equals("4") == true) {
            str1 = str;
            image1 = image;
            str = "\n…っ！！\n\n";
            image = "7";
            answer.setText(str);
            noncount = 0;
        } else if (action.equals("2") == true) {
            str1 = str;
            image1 = image;
            str = "\n…なっ！\n\n";
            image = "7";
            answer.setText(str);
            if (textread == true) {
                readstring = str;
                speechText();
            }
            noncount = 0;
        } else if (action.equals("kyaxtu") == true) {
            str1 = str;
            image1 = image;
            str = "\nきゃっ\n\n";
            image = "7";
            answer.setText(str);
            if (textread == true) {
                readstring = str;
                speechText();
            }
            noncount = 0;
        } else if (action.equals("hau") == true) {
            str1 = str;
            image1 = image;
            str = "\nはぅ…\n\n";
            image = "10";
            answer.setText(str);
            if (textread == true) {
                readstring = str;
                speechText();
            }
            noncount = 0;
        } else if (action.equals("nico") == true) {
            str1 = str;
            image1 = image;
            str = "\nにっこにっこに\uff5e♪\n\n";
            if (textread == true) {
                readstring = str;
                speechText();
            }
            image = "12";
            answer.setText(str);
            noncount = 0;
        } else if (action.equals("来ないかな") == true || TALK_TEXT.equals("来ないかなtst") == true) {
            str1 = str;
            image1 = image;
            str = "\u2026\u2026\u2026\u2026\n\n…私はあなたを待っているぞー…\n\n\u2026\u2026\u2026\u2026あっ";
            if (textread == true) {
                readstring = str;
                speechText();
            }
            image = "22";
            answer.setText(str);
            noncount = 0;
        } else if (action.equals("bye") == true) {
            bye = true;
            noncount = 0;
        }

        // SP actions choose what the special switch does on long click, and each choice is
        // persisted.
        if (action.equals("SPoff") == true) {
            SP = 0;
            pref("SP", SP);
        }

        if (action.equals("SPsns") == true) {
            SP = 1;
            pref("SP", SP);
        }

        if (action.equals("SP2sh") == true) {
            SP = 2;
            pref("SP", SP);
        }

        if (action.equals("SPadm") == true) {
            SP = 3;
            pref("SP", SP);
        }

        if (action.equals("SP") == true) {
            SP = 4;
            pref("SP", SP);
        }

        // These actions choose how Skeleton() draws the special switch; the value takes effect on
        // the next Skeleton() call.
        if (action.equals("SPskeletonOff") == true) {
            SPskeleton = 1;
            pref("SPskeleton", SPskeleton);
        }

        if (action.equals("SPskeletonOn") == true) {
            SPskeleton = 0;
            pref("SPskeleton", SPskeleton);
        }

        if (action.equals("SPskeletonIcon") == true) {
            SPskeleton = 2;
            pref("SPskeleton", SPskeleton);
        }

        // Reply with the current row count of the words table.
        if (action.equals("データ") == true || TALK_TEXT.equals("data") == true) {
            c = db.query("words", new String[]{"id", "words", "answer", "image", "action"}, null, null, null, null, null);
            str = "今の語録数は" + String.valueOf(c.getCount()) + "語だ\nまだまだ少ないが、これからも一緒に…居てくれるか？\nTwitter\nhttps://twitter.com/example_account が対応語を募集するアカウントになっている\nあるいはGoogle Playのレビュー欄でも構わない\n対応して欲しい言葉があったら、手数だがそちらにリプライで送信してくれ…";
            c.close();
            image = "22";
        }

        if (TALK_TEXT.equals("あ") == true) {
            c = db.query("words", new String[]{"id", "words", "answer", "image", "action"}, null, null, null, null, null);
            str = "うむ、話しかけ方はそれで大丈夫だ\n『あ』以外で指定してくれると、より幅広い反応ができると思う…まだ登録『データ』が少ないから、思うように会話は出来ないと思うが…\n『』で囲まれた単語、ここで言う『あ』や『データ』は私が知っている言葉を示している\nそのまま話す言葉として使ってもらえれば、何かしら反応が出来る\nよければ試してみてくれ";
            c.close();
            image = "1";
        }


        // Adds a spoken sentence after this reply through readtextadd.
        if (TALK_TEXT.equals("子供は何人居ますか") == true || TALK_TEXT.equals("子供は何人いますか") == true) {
            readtextadd = "子供を持てるのは、せいめいたいだけだぞ。作れたら、とても嬉しいがな。";
        }

        if (TALK_TEXT.equals("ヤンデレ") == true) {
            yourname = pref.getString("name", "あなた");
            readtextchange = "ああ、あなたか。\nいや？別に何も変わってないぞ、どうしたというんだ。\n\n変なこと言うんだな。。\nああ、そういえばさっき、電話帳の登録を全て抹消しておいた。\n…なぜって？必要ないだろ？あなたにはわたしが居るんだ…私が居れば必要ないさ。\n銀行のプログラムをハッキングしたから、お金の心配もいらないぞ？\n食事も、他に必要な物もぜーんぶ私が用意するから。\nあなたはずっと・・・\n\nわたしとだけおはなししてくれるよな？、、、" + yourname;
        }

        // readtextchange makes speech match the built text rather than the stored row.
        if (action.equals("何時") == true) {
            getdate();
            str = "現在の時刻は" + hour + "時" + minute + "分" + second + "秒だ";
            readtextchange = str;
        }

        if (action.equals("何日") == true) {
            getdate();
            str = "今日は" + date + "だな";
            readtextchange = str;
        }

        // Every 何回 in the reply is replaced by the stored talk count; with a count of 42, 何回
        // becomes 42.
        if (action.equals("何回") == true) {
            Pattern pattern = Pattern.compile("何回");
            Matcher matcher = pattern.matcher(str);
            talkcount = showprefL("talkcount");
            String strrepeat = String.valueOf(talkcount);
            str = matcher.replaceAll(strrepeat);
            readtextchange = str;
        }

        // month 11 is December: from the 25th on the reply turns festive, otherwise only the
        // effect changes.
        if (action.equals("クリスマス") == true) {
            if (day >= 25 && month == 11) {
                str = "メリークリスマス！\n「良いクリスマスを！」という意味らしいから…キリスト教圏では11月の終わりぐらいから使ったりするそうだ…\nそう考えると、ちょっと言うのが遅かったかな\n『クリスマス2016』…ちょっとした読み物イベント";
                action = "hea";
            } else {
                action = "red";
            }
        }

        // Costs 10 points. Rows omi1 to omi3 are looked up with readDBx, which keeps them out of
        // the log, and joined into one reply; the face and action come from the omi1 row.
        if (action.equals("おみくじ") == true || TALK_TEXT.equals("omikuji") == true) {
            set("", "44", "ter");
            if (point > 9) {
                addItemx = true;
                pointminus(10);
                String omikuji = readDBx("omi1");
                str = "" + omikuji;
                String imagebefore = image;
                String actionbefore = action;
                omikuji = readDBx("omi2");
                str = str + "\n" + omikuji;
                omikuji = readDBx("omi3");
                str = str + "\n" + omikuji;
                set(str + "\n残り" + point + "p", imagebefore, actionbefore);
                readtextchange = str;
                // Logged by hand because readDBx suppressed logging for these lookups.
                dataList.add(new Book(str, "EIN"));
            } else if (point < 10) {
                set("ポイントが足りないようだ…", "12", "0");
            }
        }

        //名前を覚える機能
        if (installname == true) {
            // While waiting for a name, the input itself is never logged.
            addItemOn = false;
            // An empty input cancels name entry: with the default name it gets a shy reply,
            // otherwise the current name is kept. Clearing installname skips the save block below.
            if (TALK_TEXT.equals("") == true && yourname.equals("あなた")) {
                str = "…どうした？…恥ずかしいのかな…ふふふ、まあそれもいいだろう…\nまた私に呼んで欲しい呼び方があったら、\n『名前を覚えて』と話しかけてくれ";
                image = "42";
                installname = false;
            } else if (TALK_TEXT.equals("") == true) {
                str = "…今回はやめておくか？…では、引き続き" + yourname + "と呼ばせてもらおう";
                image = "22";
                installname = false;
            }
            if (TALK_TEXT.equals("やめておく") == true) {
                str = "…やめておくか…では、引き続き" + yourname + "と呼ぶからな";
                image = "22";
                installname = false;
            }
        }
        // Otherwise the whole input becomes the new name; commit writes it before it is read back
        // for the reply.
        if (installname == true) {
            // preference作成準備
            editor.putString("name", TALK_TEXT);
            // prefarenceへ編集内容を適用
            editor.commit();
            // The static copy is what 設定, ステータス and the scenes read.
            yourname = pref.getString("name", "あなた");
            str = pref.getString("name", "あなた") + "だな…覚えたぞ\n『名前を呼んでみて』と言ってもらえたら…今私が覚えている呼び方を確認できる";
            image = "12";
            installname = false;
            action = "0";

            addItemOn = false;
        }
        // Starts name entry; the next input is stored as the name unless it is empty or やめておく.
        if ((TALK_TEXT.equals("名前を覚えて") == true || TALK_TEXT.equals("名前をおぼえて") == true || TALK_TEXT.equals("名前を憶えて") == true || TALK_TEXT.equals("名前覚えて") == true) && installname == false) {
            yourname = pref.getString("name", "あなた");
            str = "今私が覚えている名前は「" + yourname + "」だ\n" + yourname + "、次はなんて呼べばいいか教えてくれないか？\n\n『やめておく』と言ってもらえたら、覚え直すのをやめるぞ";
            image = "1";
            installname = true;
            addItemOn = false;
            if (yourname.equals("あなた")) {
                str = "…あなたのことをなんと呼べばいいか教えてくれるか？\n私に話しかける時と同じ感覚で、下のテキストボックスに名前を入れて話しかけてもらえばいい\n\n教えたくない時は『やめておく』でキャンセルできる…もっとも私から何処かへ内容を送信することはないがな";
            }
        }
        // Shows the stored name so the user can check it.
        if (TALK_TEXT.equals("名前を呼んでみて") == true) {
            yourname = pref.getString("name", "あなた");
            image = "44";
            str = yourname + "…？";
            addItemOn = false;
        }
        if (TALK_TEXT.equals("はい") == true) {
            image = "5";
            str = yourname + "…ん？　私には文脈を読む事が出来ないんだ…能力が足りずすまない\nRPGの選択肢のようにはいかないんだ…手数をかける";
            addItemOn = false;
        }

        // One-shot name prefix for the next reply only.
        if (TALK_TEXT.equals("名前を呼ぶテスト") == true) {
            yourname = pref.getString("name", "あなた");
            image = "1";
            str = yourname + "、次話しかけた言葉の返答の最初に、あなたへの呼びかけをつける\n…まあちょっとしたテスト用の動きだから、好きなように使ってくれ\nもしずっとその状態にしたかったら、『毎回呼んで』\n状態を解除する場合は『呼ばなくていいよ』と話しかけてくれ";
            namecalltest = true;
            addItemOn = false;
        }
        // Persistent name prefix, written to prefs so it survives restarts.
        if (TALK_TEXT.equals("毎回呼んで") == true) {
            yourname = pref.getString("name", "あなた");
            image = "12";
            str = "今から話しかける言葉は全て名前の呼びかけをする\n…回答に合う合わないは無視して呼びかけるから注意だ\n\n状態を解除する場合は『呼ばなくていいよ』と話しかけてくれ";
            namecalltestE = true;
            namecalltest = true;
            // preference作成準備
            editor.putBoolean("namecalltestE", true);
            // prefarenceへ編集内容を適用
            editor.commit();
            addItemOn = false;
        }
        // Turns the persistent and one-shot prefixes off and persists the change.
        if (TALK_TEXT.equals("呼ばなくていいよ") == true) {
            yourname = pref.getString("name", "あなた");
            image = "9";
            str = "…どうだったかな？\nちなみに、なんだが…気に入った回答があったら、スクリーンショットなんかを\nTwitter\nhttps://twitter.com/example_account\nにアップロードして宣伝してくれると嬉しい…\nあ…あんまり恥ずかしいのはなしだぞ…？\n\nそうだ…スクリーンショットの撮り方は知っているか？\n電源ボタンと音量を下げるボタンを同時押しすると手軽に撮影できる";
            namecalltestE = false;
            namecalltest = false;
            // preference作成準備
            editor.putBoolean("namecalltestE", false);
            // prefarenceへ編集内容を適用
            editor.commit();
            addItemOn = false;
        }
        // Turns reading on for this process and arms the persistent option.
        if (TALK_TEXT.equals("読み上げオン") == true || TALK_TEXT.equals("yomion")) {
            str = "読み上げオン。\n注意がある、よく聞いてくれ　\n・音声の扱いはTTSソフトに帰属します。ネットへのアップロード等が禁止の場合があります。\n・この機能はあくまでおまけです。このアプリの雰囲気に合わない場合もあります。\n・読み上げが開始されない場合『読み上げトラブル』と話しかけて下さい。\n\n　…以上だずっと読み上げをさせたいときは、この言葉を話しかけた後に『ずっと読み上げオン』と話しかけてくれ。\nエラー対策に、一度読み上げに成功しないと設定を保存しないようにするためだ。\nやめる場合は『読み上げオフ』で停止する\n『読み上げ』の内容を熟読の上ご使用してくれ";
            image = "12";
            textread = true;
            textreadtest = true;
            addItemOn = false;
        }
        // Persisting reading requires 読み上げオン first in this process, so a setting is stored only
        // after reading has been switched on.
        if (textreadtest == true && (TALK_TEXT.equals("ずっと読み上げオン") == true || TALK_TEXT.equals("yomione") == true)) {
            str = "読み上げを停止しないかぎり続けるぞ。\n…一つ大きな注意点があるんだが…再起動時も音声が流れるから注意してくれ。\n読み上げを停止したい場合は\n『読み上げオフ』で一時的に\n『ずっと読み上げオフ』でずっと読み上げを停止する。\n例えば、『ずっと読み上げオン』の状態で、『読み上げオフ』にするとすぐに読み上げは止まる。\nだが、改めて起動した時は、最初の言葉を読み上げる\n\n『復唱して』で、あなたの言葉をオウム返しするから、そこで読み上げのテストもできるぞ";
            image = "12";
            editor.putBoolean("textread", true);
            // prefarenceへ編集内容を適用
            editor.commit();
            textread = true;
            addItemOn = false;
        }
        // Stops reading for this process; the stored setting is left as it is.
        if (TALK_TEXT.equals("読み上げオフ") == true || TALK_TEXT.equals("yomioff")) {
            str = "読み上げを停止する…\nこの停止は一時的だ、再起動時はまた読み上げが始まるから注意してくれ\n停止しておきたい場合は『ずっと読み上げオフ』と話しかけてくれ";
            image = "12";
            textread = false;
            addItemOn = false;
        }
        // Stops reading and stores the off setting.
        if (TALK_TEXT.equals("ずっと読み上げオフ") == true || TALK_TEXT.equals("yomioffe")) {
            str = "読み上げを停止する\n読み上げを再開したい場合は、また『読み上げオン』と話しかけてくれ";
            image = "12";
            // preference作成準備
            editor.putBoolean("textread", false);
            // prefarenceへ編集内容を適用
            editor.commit();
            textread = false;
            addItemOn = false;
        }
        // Action n prefixes the next reply with the name.
        if (action.equals("n") == true) {

            namecalltest = true;
        }

        // Outfit 0 selects the old art set in setView and effectinTask.
        if (TALK_TEXT.equals("旧絵へ") == true || TALK_TEXT.equals("einbon1")) {
            str = "旧のデザインへ一時的に戻します\n注意　動作確認をしておりませんので、表示のズレ等発生することがあります。";
            image = "1";
            einb = 0;
            editor.putInt("einb", 0);
            editor.commit();
            addItemOn = false;
        }

        // Returns to outfit 1, the default.
        if (TALK_TEXT.equals("新絵へ") == true) {
            str = "新のデザインに戻します\n注意　頻繁に行うと、バグが出る可能性があります";
            image = "1";
            einb = 1;
            editor.putInt("einb", 1);
            editor.commit();
            addItemOn = false;
        }

        // Lists the decorations; set also turns off logging.
        if (TALK_TEXT.equals("装飾") == true || TALK_TEXT.equals("sacs")) {
            set("『眼鏡』\n『アクセサリーをプレゼント』(ポイント消費)\n※注意\n現在、ここに出てくる物は同時に付けられません", "1", "0");
        }

        // Adds glasses while keeping the accessory: 0 becomes 1 and 2 becomes 3.
        if ((action.equals("glasson") == true || TALK_TEXT.equals("glasson") == true)) {
            if (sacs == 0) {
                sacs(1);
            }
            if (sacs == 2) {
                sacs(3);
            }
        }

        // Removes glasses while keeping the accessory: 1 becomes 0 and 3 becomes 2.
        if ((action.equals("glassoff") == true || TALK_TEXT.equals("glassoff") == true)) {
            if (sacs == 1) {
                sacs(0);
            }
            if (sacs == 3) {
                sacs(2);
            }
        }

        // pref writes only the preference, so glasscolor still holds the old value for the second
        // check and exactly one branch runs; the field is reloaded afterwards.
        if ((action.equals("glassC") == true || TALK_TEXT.equals("glassC") == true)) {
            if (glasscolor == 0) {
                pref("glasscolor", 1);
            }
            if (glasscolor == 1) {
                pref("glasscolor", 0);
            }
            glasscolor = showpref("glasscolor");
        }

        // The second set overrides the first while the accessory is not owned yet.
        if (TALK_TEXT.equals("アクセサリーをプレゼント") == true) {
            set("プレゼント、大切にさせてもらっている\n『アクセサリーつけて』『アクセサリーはずして』", "44", "ter");
            if (pref.getBoolean("sech", false) == false) {
                set("購入には300pt必要だ…\n買ってくれるのか…？\n『アクセサリーをプレゼントする』(300p消費します)", "18", "ter");
            }
        }

        // Buying costs 300 points, checked against the stored value; the purchase is recorded
        // under sech.
        if ((TALK_TEXT.equals("アクセサリーをプレゼントする") == true && point > 0) || TALK_TEXT.equals("sechpre") == true) {
            set("プレゼント、大切にさせてもらっている\n『アクセサリーつけて』『アクセサリーはずして』", "44", "ter");
            if (pref.getBoolean("sech", false) == false) {
                if (showpref("point") > 299) {
                    pointminus(300);
                    set("残り" + point + "p\n本当にいいのか…？\n…ありがとう、大切にするな？\n\n早速…つけてもいいかな？\n『アクセサリーつけて』", "44", "hea");
                    pref("sech", true);
                } else if (point < 300) {
                    set("ポイントが足りないようだ…\n\n…私には、あなたが一緒にいてくれることが一番の宝物だ\n気持ちだけ受け取っておく…", "12", "ter");
                }
            }
        }

        // The default reply says the accessory is missing; owning it replaces that reply and adds
        // the accessory bit (0 to 2, 1 to 3).
        if ((TALK_TEXT.equals("アクセサリーつけて") == true || TALK_TEXT.equals("sechon") == true)) {

            set("すまない、手元にないんだが…", "18", "0");
            if (pref.getBoolean("sech", false) == true) {
                set("ん…どうだろう\nはずすときは『アクセサリーはずして』と言ってくれ", "44", "hea");
                if (sacs == 0) {
                    sacs(2);
                }
                if (sacs == 1) {
                    sacs(3);
                }
            }
        }

        // Removes the accessory bit (2 to 0, 3 to 1) when owned.
        if ((TALK_TEXT.equals("アクセサリーはずして") == true || TALK_TEXT.equals("sechoff") == true)) {

            set("…そういったものは手元にないな", "18", "0");
            if (pref.getBoolean("sech", false) == true) {
                set("ん\u2026\u2026\u2026大事にしまっておこう\nあなたにもらった大切な物だ…なくさないようにしなければな\nまたつけるときは『アクセサリーつけて』と言ってくれ", "1", "hea");
                if (sacs == 2) {
                    sacs(0);
                }
                if (sacs == 3) {
                    sacs(1);
                }
            }
        }

        // Shows ein.jpg from the public Pictures folder in picture when it exists; otherwise the
        // reply is the folder path.
        if (TALK_TEXT.equals("print") == true) {
            File mediaStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);// 保存先
            if (!mediaStorageDir.exists()) {

            } else {
                File mFile = new File(mediaStorageDir.getAbsolutePath()
                        + "/ein.jpg");
                if (!mFile.exists()) {
                    set(mediaStorageDir.getAbsolutePath(), "1", "hea");
                } else {
                    set("成功", "1", "thr");
                    Bitmap b = BitmapFactory.decodeFile(mFile.getPath());
                    picture.setImageBitmap(b);
                }
            }
        }

        if (TALK_TEXT.equals("pr") == true) {
        }


        // Ties the hair by moving to the ribbon variant of the outfit: 5 to 6, 7 to 8, 9 to 10, 15
        // to 16, 18 to 19, 20 to 21, 22 to 23, 24 to 26, 25 to 27; any other outfit becomes 2.
        if ((action.equals("髪むすんで") == true || TALK_TEXT.equals("einbon2") == true)) {
            image = "1";
            if (einb == 5) {
                einb = 6;
                pref("einb", 6);
            } else if (einb == 7) {
                einb = 8;
                pref("einb", 8);
            } else if (einb == 9) {
                einb = 10;
                pref("einb", 10);
            } else if (einb == 15) {
                einb = 16;
                pref("einb", 16);
            } else if (einb == 18) {
                einb = 19;
                pref("einb", 19);
            } else if (einb == 20) {
                einb = 21;
                pref("einb", 21);
            } else if (einb == 22) {
                einb = 23;
                pref("einb", 23);
            } else if (einb == 24) {
                einb = 26;
                pref("einb", 26);
            } else if (einb == 25) {
                einb = 27;
                pref("einb", 27);
            } else {
                einb = 2;
                pref("einb", 2);
            }
            addItemx = true;
        }

        // Reverse of the mapping above; any outfit without a pair becomes 1.
        if ((action.equals("髪ほどいて") == true || TALK_TEXT.equals("einboff") == true)) {
            image = "1";
            if (einb == 6) {
                einb = 5;
                pref("einb", 5);
            } else if (einb == 8) {
                einb = 7;
                pref("einb", 7);
            } else if (einb == 10) {
                einb = 9;
                pref("einb", 9);
            } else if (einb == 16) {
                einb = 15;
                pref("einb", 15);
            } else if (einb == 19) {
                einb = 18;
                pref("einb", 18);
            } else if (einb == 21) {
                einb = 20;
                pref("einb", 20);
            } else if (einb == 23) {
                einb = 22;
                pref("einb", 22);
            } else if (einb == 26) {
                einb = 24;
                pref("einb", 24);
            } else if (einb == 27) {
                einb = 25;
                pref("einb", 25);
            } else {
                einb = 1;
                pref("einb", 1);
            }
        }
        // The cap pairs are 24 and 25, and 26 and 27: removing the cap moves 25 to 24 and 27 to
        // 26, and other outfits get an explanatory reply.
        if ((action.equals("ナースキャップoff") == true || TALK_TEXT.equals("einboff") == true)) {
            image = "1";
            if (einb == 25) {
                einb = 24;
                pref("einb", 24);
            } else if (einb == 27) {
                einb = 26;
                pref("einb", 26);
            } else if (einb == 24 || einb == 26) {
                set("ナースキャップは被っていないが…\nおや…あなたもそそっかしいところがあるのだな…ふふふ\n『ナースキャップかぶって』", "9", "0");
            } else if (einb == 24 || einb == 25 || einb == 26 || einb == 27) {

            } else {
                set("おや…ナースキャップは看護師のトレードマークじゃないか…？\nもう一度、看護師服に着替えてから話しかけてくれ…\n『衣装看護師制服』", "21", "0");
            }
        }
        // Putting the cap on moves 24 to 25 and 26 to 27.
        if ((action.equals("ナースキャップon") == true || TALK_TEXT.equals("einboff") == true)) {
            image = "1";
            if (einb == 24) {
                einb = 25;
                pref("einb", 25);
            } else if (einb == 26) {
                einb = 27;
                pref("einb", 27);
            } else if (einb == 25 || einb == 27) {
                set("ナースキャップはもう被っているぞ…？\nふふふ…うっかりさんだな？\n『ナースキャップぬいで』", "9", "0");
            } else if (einb == 24 || einb == 25 || einb == 26 || einb == 27) {

            } else {
                set("おや…今は普通の恰好をしているはずだが…\n…もしかして、試している…とかだろうか？\n\n看護師の服を着ているときに話しかけてくれれば、ナースキャップをかぶろう\n『衣装看護師制服』", "21", "0");
            }
        }

        // Blazer colours: ribbon and sweater choices apply only while einb is 15 or 16 and are
        // persisted each time.
        if (einb == 15 || einb == 16) {
            if (action.equals("赤色リボン") == true) { //リボン
                base2image = 0;
            }
            if (action.equals("青色リボン") == true) {
                base2image = 1;
            }
            if (action.equals("緑色リボン") == true) {
                base2image = 2;
            }
            if (action.equals("桃色リボン") == true) {
                base2image = 3;
            }

            if (action.equals("桃色セーター") == true) { //セーター
                base1image = 0;
            }
            if (action.equals("黒色セーター") == true) {
                base1image = 1;
            }
            if (action.equals("青色セーター") == true) {
                base1image = 2;
            }
            if (action.equals("黄色セーター") == true) {
                base1image = 3;
            }
            pref("base1", base1image);
            pref("base2", base2image);
        }
        // Wedding scene phrases switch to dress 17 when it is rented. Any other input while in 17
        // without a bought dress returns to outfit 1, so a rented dress lasts only through these
        // phrases.
        if ((TALK_TEXT.matches("結婚式1.*") == true) || (TALK_TEXT.matches("準備はどう.*") == true) || (TALK_TEXT.matches("ドレス姿.*") == true)
                || (TALK_TEXT.matches("とても綺麗な花嫁です.*") == true) || (TALK_TEXT.matches("バージンロードへ.*") == true) || (TALK_TEXT.matches("誓いの言葉.*") == true)
                || (TALK_TEXT.matches("はい、誓います.*") == true) || (TALK_TEXT.matches("指輪の交換.*") == true) || (TALK_TEXT.matches("アインに指輪をはめる.*") == true)
                || (TALK_TEXT.matches("誓いの言葉.*") == true)) {
            if (pref.getBoolean("ウェディングレンタル", false) == true) {
                einb = 17;
                pref("einb", einb);
            } else if (pref.getBoolean("ウェディングレンタル", false) == false) {
                set("まずはドレスを用意しないと…\n『ドレスの準備』", "21", "0");
            }
        } else if (einb == 17 && pref.getBoolean("ウェディング", false) == false) {
            einb = 1;
            pref("einb", einb);
        }

        if (action.equals("") == true) {
        }
        // Back to the default outfit.
        if (action.equals("いつもの服") == true) {
            image = "1";
            einb = 1;
            pref("einb", 1);
        }

        // Costume keys set einb directly and persist it; addItemx keeps some of them out of the
        // log.
        if (action.equals("魔女コス") == true || TALK_TEXT.equals("einb3") == true) { //魔女コス
            image = "1";
            einb = 3;
            pref("einb", 3);
            addItemx = true;
        }

        if (action.equals("魔女コス2") == true || TALK_TEXT.equals("einb4") == true) { //魔女コス2
            image = "1";
            einb = 4;
            pref("einb", 4);
            addItemx = true;
        }

        if (action.equals("サンタコス") == true || TALK_TEXT.equals("einb7") == true) { //サンタコス
            einb = 7;
            pref("einb", 7);
        }

        if (action.equals("巫女") == true || TALK_TEXT.equals("einb9") == true) { //巫女
            einb = 9;
            pref("einb", einb);
        }

        // Sets outfit 5 and records it as owned without spending points.
        if (TALK_TEXT.equals("制服yo") == true) {
            image = "1";
            einb = 5;
            pref("einb", 5);
            pref("学生服", true);
            addItemx = true;
            set("何着も服をありがとう…正直なところ、こんな手間のかかる作業を甘えていいのかという気持ちもあるぐらいだ…\n…せめてものお礼として、あなたの作ってくれたものだから当たり前だが…ポイント消費は無しで服を着よう", "9", "ter");
        }

        // Lists the current settings. E1 to E4 stay "error" for values outside the listed ranges.
        if (action.equals("設定") == true || TALK_TEXT.equals("setting") == true) {
            String E1 = "error";
            String E2 = "error";
            String E3 = "error";
            String E4 = "error";

            if (einb == 0) {
                E1 = "旧絵";
            }
            if (einb == 1) {
                E1 = "ノーマル";
            }
            if (einb == 2) {
                E1 = "リボン";
            }
            if (einb == 3) {
                E1 = "魔女1";
            }
            if (einb == 4) {
                E1 = "魔女2";
            }
            if (einb == 5) {
                E1 = "学生服";
            }
            if (einb == 6) {
                E1 = "学生服+リボン";
            }
            if (einb == 7) {
                E1 = "サンタ";
            }
            if (einb == 8) {
                E1 = "サンタ+リボン";
            }
            if (einb == 9) {
                E1 = "巫女";
            }
            if (einb == 10) {
                E1 = "巫女+リボン";
            }
            if (einb == 11) {
                E1 = "冬私服4";
            }
            if (einb == 12) {
                E1 = "冬私服3";
            }
            if (einb == 13) {
                E1 = "冬私服2";
            }
            if (einb == 14) {
                E1 = "冬私服1";
            }
            if (einb == 15) {
                E1 = "ブレザー";
            }
            if (einb == 16) {
                E1 = "ブレザー＋リボン";
            }
            if (einb == 17) {
                E1 = "ウェディング";
            }
            if (einb == 18) {
                E1 = "体操服";
            }
            if (einb == 19) {
                E1 = "体操服＋リボン";
            }
            if (einb == 20) {
                E1 = "寝間着";
            }
            if (einb == 21) {
                E1 = "寝間着＋リボン";
            }
            if (einb == 22) {
                E1 = "警察官";
            }
            if (einb == 23) {
                E1 = "警察官＋リボン";
            }
            if (einb == 24) {
                E1 = "看護師";
            }
            if (einb == 25) {
                E1 = "看護師with" + "ナースキャップ";
            }
            if (einb == 26) {
                E1 = "看護師＋リボン";
            }
            if (einb == 27) {
                E1 = "看護師＋リボンwith" + "ナースキャップ";
            }

            if (sacs == 0) {
                E2 = "なし";
            }
            if (sacs == 1) {
                E2 = "眼鏡";
            }
            if (sacs == 2) {
                E2 = "アクセサリー";
            }
            if (sacs == 3) {
                E2 = "眼鏡＋アクセサリー";
            }

            // E3a shows reading for this process and E3 the stored setting; they differ after
            // 読み上げオフ.
            Boolean TE = pref.getBoolean("textread", false);
            String E3a = "error";
            if (textread == true) {
                E3a = "オン";
            }
            if (textread == false) {
                E3a = "オフ";
            }

            if (TE == true) {
                E3 = "オン";
            }
            if (TE == false) {
                E3 = "オフ";
            }

            if (namecalltestE == true) {
                E4 = "オン";
            }
            if (namecalltestE == false) {
                E4 = "オフ";
            }

            set("設定の一覧だ" +
                    "\n『立ち絵』：" + E1 + "　　" +
                    "『装飾』：" + E2 +
                    "\n『読み上げ』：" + E3a + "　　" +
                    "ずっと読み上げ：" + E3 +
                    "\n『名前を呼ぶテスト』：" + E4 +
                    "\n『名前を覚えて』：" + yourname + "" +
                    "\n※『』の中の言葉を話しかけることで、設定変更方法が表示されます。", "22", "0");
        }

        //ステータス表示
        if (action.equals("ステータス") == true || TALK_TEXT.equals("state") == true) {
            // Days since the first-met date; negative when that date lies in the future.
            int pastday = getpastdays("1styear", "1stmonth", "1stday");
            int yeartest = pref.getInt("1styear", year);
            String pstdy = "";

            if (pastday > 0) {
                pstdy = "と出会って" + getI(pastday) + "日になる";
            } else if (pastday < 0) {
                pastday = -pastday;
                pstdy = "と出会うのは" + getI(pastday) + "日後の未来…ということになるんだな…ふふふ";
            } else if (pastday == 0) {
                pstdy = "とは今日出会ったばかりだな";
                if (days > 1) {
                    pstdy = "とは今日出会ったばかりということになっているな…";
                }
            }
            talkcount = showprefL("talkcount");
            // 1stmonth is 0-based, so +1 for display.
            str = "前回の起動が" + dateb + "\n" + yourname + "が話しかけてくれたのは\n合計" + days + "日で、回数は " + String.valueOf(talkcount) + " 回だ\n" + getY(yeartest) + "年" + (pref.getInt("1stmonth", month) + 1) + "月" + pref.getInt("1stday", day) + "日に、" + yourname + pstdy + "\nお話ポイント" + showpref("point") + " p（一日に100p自動付与）\n『ポイントの使い道』　『出会った日』";
            image = "44";
            action = "ter";
            addItemOn = false;
        }

        //ポイント表示
        if (action.equals("ポイント") == true) {
            // Shows the stored points.
            str = "お話ポイントは今" + showpref("point") + " p（一日に100p自動付与）だ\n『ポイントの使い道』　『出会った日』";
            image = "44";
            action = "ter";
            addItemOn = false;
        }

        // Dictionary rows use image background1, 2 and 3 as commands, with the background name in
        // action and as the purchase preference key: 1 shows ownership, 2 buys for 300 points, 3
        // applies an owned one.
        if (image.equals("background1")) {
            if (pref.getBoolean(action, false) == true) {
                set("背景「" + action + "」は購入済みだ\n『背景" + action + "へ』『背景デフォルトへ』", "44", action);
            }
            if (pref.getBoolean(action, false) == false) {
                set("購入には300pt必要だ…\n買ってくれるのか…？\n『背景" + action + "を買う』(300p消費します)", "18", action);
            }
        }

        // Buying needs more than 299 stored points.
        if (image.equals("background2")) {
            if (pref.getBoolean(action, false) == true) {
                set("この背景に変えるのか…？\n『背景" + action + "へ』『背景デフォルトへ』", "44", action);
            }
            if (pref.getBoolean(action, false) == false) {
                if (showpref("point") > 299) {
                    pointminus(300);
                    set("残り" + point + "p\n\n早速…変更するか？\n『背景" + action + "へ』", "44", action);
                    pref(action, true);
                } else if (showpref("point") < 300) {
                    set("ポイントが足りないようだな\n\n", "12", "ter");
                }
            }
        }

        // Applies and stores the background only if bought; otherwise the not-bought reply stays.
        if (image.equals("background3")) {
            set("未購入状態となっている…\n" + "『背景" + action + "』", "18", action);
            if (pref.getBoolean(action, false) == true) {
                String kahen = "変更した";
                String kotei = "デフォルトに戻すときは『背景デフォルトへ』と話しかけてくれ";
                setbackground(action);
                pref("background", action);
                set(kahen + "\n" + kotei, "44", "hea");
            }
        }

        // Default background, stored so setfind restores it.
        if (TALK_TEXT.equals("背景デフォルトへ") == true) {
            set("デフォルトに戻したぞ\n", "1", "hea");
            background.setBackgroundResource(R.drawable.bluback1);
            pref("background", "デフォルト");
        }
        if (TALK_TEXT.equals("背景ハロウィン2016へ") == true || action.equals("ハロウィン2016") == true) {
            background.setBackgroundResource(R.drawable.back_hal2016);
            pref("background", "ハロウィン2016");

        }
        if (TALK_TEXT.equals("背景クリスマス2016へ") == true || action.equals("クリスマス2016") == true) {
            background.setBackgroundResource(R.drawable.back_xmas2016);
            pref("background", "クリスマス2016");

        }

        // dress1, 2 and 3 work like the background commands at 2000 points; the dress name is in
        // action and is the purchase key.
        if (image.equals("dress1") == true) {
            if (pref.getBoolean(action, false) == true) {
                set("「" + action + "」は購入済みだ" + "\n" + "『" + action + "へお着替え』", "44", action);
            }
            if (pref.getBoolean(action, false) == false) {
                String kahen = "購入には2000pt必要だ…\n買ってくれるのか…？\n『" + action + "を買う』(2000p消費します)";
                if (action.equals("冬私服") == true) {
                    kahen = "冬私服は正面絵しかないが、ポイントで購入すると、温度調整が出来るようになる…少し暖かくなっても調節できて便利だな" + "\n" + "そのまま着る場合は『冬私服お試し』と話しかけてくれ" + "\n" + "購入には2000pt必要だ…\n" + "『" + action + "を買う』(2000p消費します)";
                }
                if (action.equals("ブレザー") == true) {
                    kahen = "…お気に入りだ" + "\n" + "この服を選ぶと、私の向きが正面に固定される…" + "\n" + "購入には2000pt必要だ" + "\n" + "『" + action + "を買う』(2000p消費します)";
                }
                set(kahen, "18", action);
            }
        }
        if (image.equals("dress2") == true) {
            if (pref.getBoolean(action, false) == true) {
                String kahen = "この服に着替えるのか…？" + "\n" + "『" + action + "へお着替え』";

                if (action.equals("冬私服") == true) {
                    kahen = "" + kahen;
                }
                set(kahen, "44", action);
            }
            if (pref.getBoolean(action, false) == false) {
                if (showpref("point") > 1999) {
                    pointminus(2000);
                    String kahen = "残り" + showpref("point") + "p" + "\n\n早速…変更するか？" + "\n" + "『" + action + "へお着替え』";
                    set(kahen, "44", action);
                    pref(action, true);
                } else if (showpref("point") < 2000) {
                    set("ポイントが足りないようだな\n\n", "12", "ter");
                }
            }
        }
        if (image.equals("dress3") == true) {
            set("未購入状態となっている…\n" + "『衣装" + action + "』", "18", action);
            if (pref.getBoolean(action, false) == true) {
                String kahen = "…着替えたぞ、どうかな？";
                String kotei = "『いつもの服』でデフォルトの服に着替えるぞ";
                // Maps the dress name to an outfit; a name not in this list keeps the current
                // einb.
                if (action.equals("学生服") == true) {
                    einb = 5;
                } else if (action.equals("冬私服") == true) {
                    einb = 14;
                } else if (action.equals("ブレザー") == true) {
                    einb = 15;
                } else if (action.equals("体操服") == true) {
                    einb = 18;
                } else if (action.equals("寝間着") == true) {
                    einb = 20;
                } else if (action.equals("警察官制服") == true) {
                    einb = 22;
                } else if (action.equals("看護師制服") == true) {
                    einb = 25;
                }

                pref("einb", einb);

                set(kahen + "\n" + kotei, "44", "hea");
            }
        }
        // Try-on without buying: only 冬私服お試し changes the outfit.
        if (image.equals("dress4") == true) {
            String kahen = "…どうだろう？似合っているかな？\n\n";
            String kotei = "『いつもの服』でデフォルトの服に着替えるぞ";
            if (action.equals("冬私服お試し") == true) {
                kahen = kahen + "この服を仕立ててくれたのは、『しずく』というハンドルネームだ\nよかったら私に名前を話しかけてくれ…一度紹介させて欲しい\n\n" +
                        "ちなみに、この服は購入で、マフラーを外したりして温度調節ができるようになる\nそうしたら…春ぐらいまでつかえそうだな\n購入する場合は『冬私服』からだ";
                einb = 14;
                pref("einb", einb);

                set(kahen + "\n" + kotei, "1", "hea");
            }
        }
        // Winter outfit layers 14 to 11; each needs the bought flag 冬私服.
        if (image.equals("冬私服14") == true) {
            set("未購入状態となっている…\n" + "『冬私服』", "18", action);
            if (pref.getBoolean("冬私服", false) == true) {
                String kahen = "冬の服…どうだろう？似合っているかな？\n\n" +
                        "この服を仕立ててくれたのは、『しずく』というハンドルネームだ\nよかったら私に名前を話しかけてくれ…一度紹介させて欲しい";
                String kotei = "マフラーは暑そうだったら、\n" +
                        "『秋のお出かけ』と話しかけてくれたら置いていくな\n『いつもの服』でデフォルトの服に着替えるぞ";
                einb = 14;
                pref("einb", einb);

                set(kahen + "\n" + kotei, "44", "ter");
            }
        }
        if (image.equals("冬私服13") == true) {
            set("未購入状態となっている…\n" + "『冬私服』", "18", action);
            if (pref.getBoolean("冬私服", false) == true) {
                String kahen = "…では、置いていこう\n\n";
                String kotei = "バッグは必要なさそうだったら、\n" +
                        "『秋の着こなし』と話しかけてくれ\n" +
                        "『いつもの服』でデフォルトの服に着替えるぞ";

                einb = 13;
                pref("einb", einb);

                set(kahen + "\n" + kotei, "12", "0");
            }
        }
        if (image.equals("冬私服12") == true) {
            set("未購入状態となっている…\n" + "『冬私服』", "18", action);
            if (pref.getBoolean("冬私服", false) == true) {
                String kahen = "今日は比較的あたたかそうなのだな？\n…ふふ、この上着も素敵だよな\n";
                String kotei = "『春の着こなし』と話しかけてくれたら、上着も置いてい\n" +
                        "『いつもの服』でデフォルトの服に着替えるぞ";

                einb = 12;
                pref("einb", einb);

                set(kahen + "\n" + kotei, "1", "ter");
            }
        }
        if (image.equals("冬私服11") == true) {
            set("未購入状態となっている…\n" + "『冬私服』", "18", action);
            if (pref.getBoolean("冬私服", false) == true) {
                String kahen = "これ…ちょっと身体のラインが…\n";
                String kotei = "『冬のお出かけ』と話しかけてくれたら、寒いときのお出かけスタイルにしてこよう…\n" +
                        "なんなら寒いかもしれないし、『秋の着こなし』で出かけたほうが良い気もしてきたな…うん\n" +
                        "…あるいは『いつもの服』でデフォルトの服に着替えるぞ";

                einb = 11;
                pref("einb", einb);

                set(kahen + "\n" + kotei, "18", "red");
            }
        }
        // The wedding dress costs 10000 points and also counts as rented.
        if (image.equals("ウェディング2") == true) {
            if (pref.getBoolean("ウェディング", false) == false) {
                if (showpref("point") > 9999) {
                    pointminus(10000);
                    String kahen = "残り" + showpref("point") + "p\n" +
                            "\n本当に買ってしまったのか…\n" +
                            "その、言葉にならないが…すごく、嬉しい…\n早速…着てみるか？" + "\n『当日のお楽しみにする』\n『ウェディングドレスへお着替え』";
                    set(kahen, "13", "ter");
                    pref("ウェディング", true);
                    pref("ウェディングレンタル", true);
                } else if (showpref("point") < 10000) {
                    set("ポイントが足りないようだ…\n\n", "12", "ter");
                }
            } else if (pref.getBoolean("ウェディング", false) == true) {
                set("もう買ってくれているぞ…？\n『ウェディングドレスへお着換え』", "18", "ter");
            }
        }
        // Renting costs 1000 points and unlocks the scene phrases.
        if (image.equals("ウェディング0") == true) {
            if (pref.getBoolean("ウェディングレンタル", false) == true) {
                String kahen = "レンタル済みだ…"
                        + "\n" + "これで式の準備は万全だな…\n" +
                        "『結婚式の当日』";
                set(kahen, "44", "hea");
            }
            if (pref.getBoolean("ウェディングレンタル", false) == false) {
                if (showpref("point") > 999) {
                    pointminus(1000);
                    String kahen = "残り" + showpref("point") + "p" + "\n"
                            + "\nレンタル契約OKだ…これで式の準備は万全だな\n" +
                            "『結婚式の当日』";
                    set(kahen, "44", "hea");
                    pref("ウェディングレンタル", true);
                } else if (showpref("point") < 1000) {
                    set("ポイントが足りないようだな…\n式はすぐにしなくてもいいし…ポイントが溜まった時でいいさ…な？", "18", "ter");
                }
            }
        }
        // Wears dress 17 when it was bought.
        if (image.equals("ウェディング3") == true) {
            set("未購入状態となっている…\n" + "『ドレスの準備』", "18", "0");
            if (pref.getBoolean("ウェディング", false) == true) {
                String kahen = "……綺麗なドレスだな…\n" +
                        "あなた、ありがとう…\n" +
                        "『結婚式の当日』";
                String kotei = "『いつもの服』でデフォルトの服へ";

                einb = 17;
                pref("einb", einb);

                set(kahen + "\n" + kotei, "44", "hea");
            }
        }

        // Resets background, outfit and accessories in one step.
        if (TALK_TEXT.equals("オールデフォルト") == true || action.equals("オールデフォルト") == true) {
            background.setBackgroundResource(R.drawable.bluback1);
            pref("background", "デフォルト");
            einb = 1;
            pref("einb", 1);
            sacs(0);
        }

        // Costs one point, read fresh from prefs.
        if ((TALK_TEXT.equals("紅茶をプレゼント") == true && point > 0) || TALK_TEXT.equals("teapre") == true) {
            point = pref.getInt("point", 0);
            point--;
            editor.putInt("point", point);
            // prefarenceへ編集内容を適用
            editor.commit();
            str = "ん……いい香りだ、ありがとう\n\n残り" + point + "p\nこんな風に使えるようにしようかと考えているが…まだ試験段階だ\nどんなことができたら楽しそうか、\nTwitter\nhttps://twitter.com/example_account\nで募集中だ…\nちなみに、今仮についているポイントは、案が固まり次第破棄させてもらう可能性があるから、そこは…許してくれ";
            image = "44";
            action = "hea";
            addItemOn = false;
        }

        // One-time grant of 1000 points, recorded under 不具合修正 so it cannot repeat.
        if (showpref("不具合修正") <= 1) {
            if (TALK_TEXT.equals("日付修正")) {
                getdate();
                point = showpref("point");
                pref("point", point + 1000);
                str = "設定を初期化し、ポイントを1000pt付与しました。\nこの機能は一度だけ使えます。\nもう修正できていると思いますが、この後またポイントが付与されるかご確認下さい。\n";
                pref("不具合修正", 2);
            }
        }

        // One-time grant for one stored name, recorded under 個別対応; a repeat gets a different
        // reply.
        if (TALK_TEXT.equals("ポイント補填") && showpref("個別対応") <= 0) {
            String name = pref.getString("name", "あなた");
            if (name.equals("テスター")) {
                getdate();
                point = showpref("point");
                pref("point", point + 10000);
                str = "テスター…教えてくれてありがとう、流石に高いからな…返金ならぬ返ポイントさせてもらう\n早く見せたくてはしゃいでしまった…あまり夜遅くまで突貫でやるものではないな…すまなかった\n現在のポイント " + showpref("point") + "point";
                pref("個別対応", 1);
            }

        } else if (TALK_TEXT.equals("ポイント補填") && pref.getString("name", "あなた").equals("テスター") && showpref("個別対応") == 1) {
            set("ほら…ちゃんと例外登録しているだろう？本来はこうあるべきなんだ…\n…とても恥ずかしい", "20", "str");
        }

        // Shows the first launch date recorded in onCreate.
        if (TALK_TEXT.equals("日付記録tt")) {
            str = pref.getString("ftdate", "記録がありません");
            image = "44";
            action = "hea";
            addItemOn = false;
        }

        // Moves the first-met and last-launch dates one year back and sets points to 0.
        if (TALK_TEXT.equals("hidukyo")) {
            // preference作成準備
            editor.putInt("1styear", year - 1);
            editor.putInt("1stmonth", month);
            editor.putInt("1stday", day);
            editor.putInt("yearb", year - 1);
            editor.putInt("monthb", month);
            editor.putInt("dayb", day);
            editor.putInt("point", 0);

            // prefarenceへ編集内容を適用
            editor.commit();
        }

        // Silence escalation. Empty inputs count up: 3 to 4 explain, 5 to 6 plead, 7 and 8 cry,
        // and 9 or more set event 1. After an apology, the next empty input gives noncount 1 with
        // event 1, which shows the sulk and sets noncount back to 9.
        if (event == 0 || event == 1) {
            if (OnEINE == true) {
                noncount = 0;
            }
            if (search_word.equals("") && TALK_TEXT.equals("") && OnEINE == false && installname == false && homete == false) {
                noncount++;
                action = "0";
                if (noncount == 3 || noncount == 4) {
                    str = "…余計なお世話だったらすまない\n私は言葉を入力してもらわないと反応できない『人工無能』なんだ…文字を入力してから「話す」ボタンを押してくれ\nよろしく頼む…";
                    image = "5";
                }

                if (noncount == 5 || noncount == 6) {
                    str = "…すまない、お願いだ…黙っていないで何か話してくれ…";
                    image = "5";
                }

                if (noncount == 7) {
                    str = "…頼む…頼むから……うぅ…";
                    image = "6";
                }
                if (noncount == 8) {
                    str = "…もういい…好きにしてくれ……ぐすん";
                    image = "6";
                }

                if (noncount >= 9) {
                    str = "\u2026\u2026\u2026\u2026\u2026\u2026\u2026";
                    image = "6";
                    event = 1;
                }
                if (noncount == 1 && event == 1) {
                    str = "…あなたという人は…\nうう…もう…知らないからな…\n\n\n※『本当にごめん、もうしない』";
                    image = "5";
                    noncount = 9;
                }
            } else if (noncount >= 5 && noncount <= 8 && !TALK_TEXT.equals("")) {
                str1 = str;
                image1 = image;
                str = "…っ！";
                image = "7";
                answer.setText(str);
                action = "1";
                noncount = 0;
            } else if (noncount >= 9 && event == 1 && !TALK_TEXT.equals("")) {
                str = "…\n……私なんて…\n\n（聞こえていないようだ）\n\n※『ごめん』";
                image = "3";
                action = "0";
                if (TALK_TEXT.equals("ごめん") == true || TALK_TEXT.equals("ごめんね") == true || TALK_TEXT.equals("ごめんな") == true || TALK_TEXT.equals("ごめんなさい") == true) {
                    str = "\u2026\u2026\u2026\u2026！";
                    image = "1";
                    answer.setText(str);
                    action = "1";
                    noncount = 0;
                    str1 = "いや…私の力が至らなかったのが悪いんだ…\n\nまた…一緒に話してくれると嬉しい";
                    image1 = "1";
                }
            } else if (noncount <= 7) {
                noncount = 0;
                event = 0;
            } else {
                noncount = 0;
            }
        }

        // event 2 skips the escalation block above for good.
        if (TALK_TEXT.equals("本当にごめん、もうしない") == true) {
            str = "…ありがとう\n\n\n…私が気にしすぎているだけなんだろう\nとりあえずあまり深く考えないように気をつける\n\n※無反応でもランダムな言葉を返すだけになります";
            image = "1";
            action = "0";
            noncount = 0;
            event = 2;
        }

        if (event == 2 && TALK_TEXT.equals("ごめん") == true) { //次回以降ごめんを言った時
            str = "もう大丈夫、\n私は普通に話せればそれでいいんだ…";
            image = "1";
            action = "0";
            noncount = 0;
            event = 2;
        }

        // SSS selects the alternate greeting in onCreate.
        if (action.equals("アイン様がお出迎え") == true) {
            pref("SSS", 1);
        }
        if (action.equals("アイン様にお休みいただく") == true) {
            pref("SSS", 0);
        }

        if (TALK_TEXT.equals("出会った日")) {
            str = "今覚えているのは" + getY(pref.getInt("1styear", year)) + "年" + (pref.getInt("1stmonth", month) + 1) + "月" + pref.getInt("1stday", day) + "日だ\n変更する場合は『出会った日の変更』と話しかけてくれ。";
            image = "9";
            action = "0";
        }

        // 新年
        if (action.equals("あけまして") == true) {
            // month 0 is January; the greeting applies through the 7th.
            getdate();
            str = "あの…だな、ちょっと早くないか？";
            image = "18";
            action = "str";
            if (month == 0 && day <= 7) {
                set("あけましておめでとう…今年もよろしくな\n一緒に出かける→『初詣』\nおみくじを引く→『おみくじ』", "9", "hea");
            }
        }

        // Same window; switches to outfit 9.
        if (action.equals("あけまして分岐") == true) {
            getdate();
            if (month == 0 && day <= 7) {
                einb = 9;
                pref("einb", einb);
                set("い…いらっしゃい…\n\nいきなり勝手に着替えてすまないな…驚かせようと思って…\n\nそ、そうだ！いつもと中身は同じだが…『おみくじを引く』で10ポイント使っておみくじが引けるぞ…\n現在" + showpref("point") + "point", "18", "red");
            }
        }

        // month 10 day 1 is her birthday; the test key also starts the scene.
        if (TALK_TEXT.equals("誕生日おめでとう") == true || TALK_TEXT.equals("ハッピーバースデー") == true
                || TALK_TEXT.equals("birthdaytt") == true || action.equals("tan") == true) {
            getdate();
            if (month == 10 && day == 1 || TALK_TEXT.equals("birthdaytt")) {
                action = "einbirth";
            } else if (month != 10 || day != 1) {
                str = "う…うむ……せっかく祝ってもらったところ悪いんだが……今日は…違うかな…？\n" +
                        "私の生まれた日は11月1日だ…\n生まれた日というか、作成に着手した日、らしいが…";
                image = "18";
                action = "str";
            }
        }

        // Runs before the start phrase below, so the phrase itself is never taken as the year;
        // inputs after the start come here.
        if (memorydateC == 1) {
            memorydate("1styear", "1stmonth", "1stday", "『出会った日の変更』");
        }

        if (TALK_TEXT.equals("出会った日の変更") || TALK_TEXT.equals("fstdatec") == true) {
            set("出会った日の再登録を開始する\nまずは出会った年数を教えてくれ…\n" + getY(pref.getInt("1styear", year)) + "年のままでいい場合は、何も入力せずに「話す」を押してくれ", "1", "0");
            memorydatestart(1);
        }

        if (memorydateC == 2) {
            memorydate("biryear", "birmonth", "birday", "『誕生日を覚えて』");
        }

        if (TALK_TEXT.equals("誕生日覚えて") || TALK_TEXT.equals("誕生日を覚えて") || TALK_TEXT.equals("tttt")) {
            set("誕生日の登録を開始する\nまずは生まれた年を教えてくれ…\n" + getY(pref.getInt("biryear", year)) + "年のままでいい場合は、何も入力せずに「話す」を押してくれ", "1", "0");
            memorydatestart(2);
        }

        // Any text ends praise mode; an empty input keeps it.
        if (!TALK_TEXT.equals("") && homete == true) {
            homete = false;
        }

        // Praise rows are looked up without logging and get the user's name.
        if (TALK_TEXT.equals("") && homete == true) {
            str = readDBx("homete");
            str = toYournameText(str);
            image = readDBx("hometeimage");
            action = "hea";
        }

        if (TALK_TEXT.equals("いっぱい褒めて") || TALK_TEXT.equals("いっぱいほめて") || TALK_TEXT.equals("いっぱい誉めて") || TALK_TEXT.equals("ほめてー") || TALK_TEXT.equals("もっと褒めて") || TALK_TEXT.equals("ほめてほめて")) {
            str = "わかった…頑張っているあなたを…いっぱいほめよう\n何も入力せずに、好きなだけ「話す」をタップしてくれ…\n何かを話しかけると、そのまま普通の会話に戻るぞ";
            str = toYournameText(str);
            image = "9";
            homete = true;
        }

        // The exit check comes first, so an empty input ends echo mode instead of being echoed.
        if (TALK_TEXT.equals("") && texttext == true) {
            str = "復唱を終了する";
            image = "1";
            texttext = false;
        }

        if (texttext == true) {
            str = TALK_TEXT;
            image = "12";
            action = "0";
        }

        // Checked last, so this phrase starts echo mode rather than being echoed.
        if (TALK_TEXT.equals("復唱して")) {
            str = "次に話しかけてくれた言葉から復唱する\n何も入力せずに「話す」を押すと、復唱を終了する";
            image = "12";
            texttext = true;
        }

        // フェードアウトアニメーション
        AlphaAnimation feedout = new AlphaAnimation(1, 0);
        // All layers, the effect included, fade out over 500 ms; the effects are cleared and the
        // new face drawn exactly when the fade ends.
        feedout.setDuration(500);
        imageView.startAnimation(feedout);
        imageView2.startAnimation(feedout);
        base.startAnimation(feedout);
        base1.startAnimation(feedout);
        base2.startAnimation(feedout);
        imageeffect.startAnimation(feedout);

        handler.postDelayed(effectclearTask, 500);

        // 絵を変更
        if (action.equals("0") == true) {
            // Action 0 means no animation: face and text appear together. Any other action goes
            // through setAnimation, which also draws the effect.
            handler.postDelayed(showImageTask, 500);
            handler.postDelayed(showWordsTask, 500);

        } else {
            handler.postDelayed(AnimationTask, 500);
        }

    }

            /**　互換性サポートメニュー作成　Android3.0以上
             * サポート外のデバイスではボタン選択となる
             */
            public boolean onCreateOptionsMenu(Menu menu) {
                // The item ids are the MENU_ constants, which are also the case labels in
                // onOptionsItemSelected.
                MenuItem actionItem = menu.add(0, MENU_ADMOB, 0, "更新履歴・広告");
                MenuItem listItem = menu.add(0, MENU_SNS, 0, "SNS風表示");
                MenuItem conf = menu.add(0, MENU_DICTIONARY, 0, "辞書登録");
               MenuItem itemBetaInfo = menu.add(0, MENU_TWO_SHOT, 0, "2ショット！(β版)");
                menu.add(0, MENU_SKELETON, 0, "スイッチの透明化");
                //ActionBar表示
                if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.HONEYCOMB){
                    // Only the first two items go to the action bar on API 11 and later.
                    actionItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    listItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
                }
                conf.setIcon(android.R.drawable.ic_input_get);
                itemBetaInfo.setIcon(android.R.drawable.ic_input_get);
                actionItem.setIcon(android.R.drawable.ic_menu_info_details);
                listItem.setIcon(R.drawable.ic_action_refresh);

                return true;
            }
            /**選択後のイベント
             */
            public boolean onOptionsItemSelected(MenuItem item) {
                // Each case matches a MENU_ id given in onCreateOptionsMenu.
                switch (item.getItemId()) {
                case MENU_ADMOB://広告
                    Intent admobintent = new Intent(this, AdmobPage.class);
                    startActivity(admobintent);
                    break;
                case MENU_SNS://擬似SNSモード
                    // After more than five silent inputs the character holds on instead of
                    // switching views; WordsTask shows that line without echo.
                    if (noncount > 5 ){
                        addItemOn = false;
                        eventstart();
                        str = "…ひしっ\n\n(服の裾を捕まれている)\n\n※『ごめん』";
                        image = "3";
                        action = "0";
                        final AlphaAnimation feedout = new AlphaAnimation(1, 0);
                        feedout.setDuration(500);
                        imageView.startAnimation(feedout);
                        imageView2.startAnimation(feedout);
                        base.startAnimation(feedout);
                        base1.startAnimation(feedout);
                        base2.startAnimation(feedout);
                        imageeffect.startAnimation(feedout);
                        handler.postDelayed(effectclearTask,500);
                        handler.postDelayed(showImageTask,500);
                        handler.postDelayed(WordsTask,500);
                    break;
                    }
                    showToast("SNS風会話モード");
                    Intent intent = new Intent(this, Eine.class);
                    // Window 2 is stored so the next onCreate opens the chat view again.
                    saveWindow(MainActivity.this, 2);
                    startActivity(intent);
                    break;
                case MENU_DICTIONARY:
                   //辞書登録 
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setIcon(android.R.drawable.ic_menu_info_details);
                    alertDialog.setTitle("会話辞書の読み込み");
                    alertDialog.setMessage("＜手動辞書登録＞登録されているはずの言葉でアインが反応しない場合に「はい」を選んで下さい。\n※再登録を行うと、一度アプリが落ちます。\n読み込みを行いますか？");
                    alertDialog.setPositiveButton("はい", new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	//データベースの削除
                            MainActivity.this.deleteDatabase(DB_NAME);
                            // The file is deleted and the table dropped on the connection opened
                            // in onCreate; dbReSet then keeps NeedToCreate from being set again in
                            // this process.
                            db.execSQL("drop table if exists words");
                            //フラグ設定
                            dbReSet = true;
                            NeedToCreate = false;

                        }
                    });
                    alertDialog.setNeutralButton("初期化", new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        str ="※初期化方法\n" 
                        		+"何らかのエラーが出る場合、辞書データの不具合の可能性があります"
                        		+"本体の「設定」-「アプリ」より、一度アプリデータを削除してください。\n"
                        		+"削除方法が分からない場合は、再インストールを行ってもリセットされます。\n"
                        		+"蓄積するデータは無いので、辞書の読み込みを行えば元通りになります。";
                            // answer is bound again from this instance before the guide is
                            // written.
                            answer = findViewById(R.id.answer);
                            answer.setText(str);
                            setView("1");
                            showToast("初期化方法を表示します");
                        }
                    });
                    alertDialog.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //何もしない
                        }
                    });
                    alertDialog.show();
                    break;
                //2ショット(β版)
                case MENU_TWO_SHOT:
                        // Opens the gallery. The picked image arrives in picture through
                        // onActivityResult, while the face shows the frame and the switch icons
                        // are hidden once.
                        getG();
                        setView("sface_frame");
                        answer.setText("こ、こんな感じか？");
                        Skeleton = 1;
                        Skeleton();
                    break;
                case MENU_SKELETON:
                    // Toggles the stored switch visibility and redraws the icons.
                    if (showpref("Skeleton") == 0){
                        pref("Skeleton",1);
                    }else {pref("Skeleton",0);}
                    Skeleton();
                 break;
                default:
                    break;
                }
                return true;
            }
	/**
	 * Binds every static view field to this instance's layout, draws the default face, switch
	 * icons and stored background, and registers all touch listeners. Because the fields are
	 * static, the newest instance's views are the ones the tasks update.
	 */
	protected void setfind() {
		imageView = findViewById(R.id.imageView1);
		imageView2 = findViewById(R.id.imageView2);
		picture = findViewById(R.id.picture);
		base = findViewById(R.id.base);
		base1 = findViewById(R.id.base1);
		base2 = findViewById(R.id.base2);
		base3 = findViewById(R.id.base3);
		imageView.setContentDescription("画像");
		imageeffect = findViewById(R.id.imageeffect);
		effectback = findViewById(R.id.effectback);
		talk_action = findViewById(R.id.talk_action);
		answer = findViewById(R.id.answer);
		background = findViewById(R.id.background);
		tltl1=findViewById(R.id.tuchbasetltl1);
		tlbl1=findViewById(R.id.tuchbasetlbl1);
		trtr2=findViewById(R.id.tuchbasetrtr2);
		trbr2=findViewById(R.id.tuchbasetrbr2);
		bltl3=findViewById(R.id.tuchbasebltl3);
		setView("1");
		Skeleton();
		// Restores the stored background; unknown names keep the layout default.
		setbackground(pref.getString("background","デフォルト"));
		//タッチ切替用
		touchswitch = showpref("touchswitch");

		//全リスナー
		View.OnClickListener buttonONOFFClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Shared guard in the listeners: no name entry, echo mode, date entry, reply or
				// scene may be running.
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false) {
					answer.setText("※タッチ切替のヘルプ\nこのボタンをロングタップすると、アインへのタッチ機能のオン・オフが切り替わります。");
				}
			}
		};
		View.OnLongClickListener buttonONOFFLongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false) {
					// Long click toggles body touch and tells the character through a dictionary
					// key.
					if (touchswitch==0) {
						search_word="タッチをオフ";
						touchswitch=1;
						pref("touchswitch",1);
					} else	if (touchswitch==1) {
						search_word="タッチをオン";
						touchswitch=0;
						pref("touchswitch",0);
					}
					// touchEventEnd runs the lookup with search_word and keeps it out of the log.
					touchEventEnd();
				}return true;
			}
		};
		View.OnClickListener buttonreadClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false) {
					answer.setText("※読み上げヘルプ\nこの機能の導入には初期セットアップが必要です。導入の詳細は『読み上げ』を御覧ください。\nこのボタンをロングタップすると、読み上げのオン・オフが切り替わります。");
				}
			}
		};
		View.OnLongClickListener buttonreadLongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false) {
					// Toggles reading by sending the on or off phrase, decided by textreadtest.
					if (textreadtest==false) {
						search_word="読み上げオン";
					} else if(textreadtest==true) {
						search_word="読み上げオフ";
					}
					touchEventEnd();
				}return true;
			}
		};
		View.OnClickListener buttonvoiceClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				answer.setText("※音声入力ヘルプ\nこのボタンをロングタップすると音声入力機能が開きますので、喋って言葉を入力して下さい。\n使用にはインターネット通信が必要です。");
			}
		};
		View.OnLongClickListener buttonvoiceLongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				// The speech recognizer opens only when the app is idle. Its result returns to
				// onActivityResult with REQUEST_SPEECH.
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false) {
					// Opens the speech recognizer; the result returns to onActivityResult under
					// REQUEST_SPEECH.
					try {
						Intent intent = new Intent(
								RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
						intent.putExtra(
								RecognizerIntent.EXTRA_LANGUAGE_MODEL,
								RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
						intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
								"話しかけて下さい！");
						startActivityForResult(intent, REQUEST_SPEECH);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(MainActivity.this,
							"ActivityNotFoundException",
							Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		};
		View.OnClickListener buttoncopyClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				answer.setText("※履歴コピーヘルプ\nこのボタンをロングタップすると会話の履歴を50個コピーします。\n言葉の登録依頼時にご利用下さい。\n何気ない会話で使われている言葉を知りたいので、\nコピーした内容をそのまま貼り付けていただけると助かります。\n誤字の報告等もこちらから。\n下記アドレスよりリクエストフォームに移動し、要望を送付して下さい。\nhttp://request.example/form\n※アドレスの左側をタップして下さい");
				Linkify.addLinks(answer, Linkify.WEB_URLS);
			}
		};
		View.OnLongClickListener buttoncopyLongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false) {
					answer.setText("---System---\n最近話しかけた言葉50個をクリップボードへコピーしました\nこちらのフォームへ貼り付けていただくだけでもリクエスト出来ます。\n※完全匿名ですが、個人情報を含むデータにはご注意下さい。\nhttp://request.example/form\n※アドレスの左側をタップして下さい");
					Linkify.addLinks(answer, Linkify.WEB_URLS);
					// Copies the last 50 user lines from historycopy to the clipboard as plain
					// text.
					showToast("コピー成功！:\n" +  historycopy());
					ClipData.Item item = new ClipData.Item(historycopy());
			        String[] mimeType = new String[1];
			        mimeType[0] = ClipDescription.MIMETYPE_TEXT_PLAIN;
			        ClipData cd = new ClipData(new ClipDescription("text_data",mimeType),item);
			        ClipboardManager cm =(ClipboardManager) MainActivity.this.getSystemService(CLIPBOARD_SERVICE);
			        cm.setPrimaryClip(cd);
				}return true;
			}
		};
		View.OnClickListener button1ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				// Body tap areas: each group sends タップ or ロングタップ followed by its own number of
				// spaces, and the dictionary has a row for each. touchswitch 1 turns them all off.
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="タップ  ";	//	タッチ登録用
					touchEventEnd();
				}
			}
		};
		View.OnLongClickListener button1LongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="ロングタップ  ";	//	タッチ登録用
					touchEventEnd();
			}return true;
			}
		};
		// button 2 event
		View.OnClickListener button2ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
			if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
			search_word="タップ       ";	//	タッチ登録用
			touchEventEnd();
			}
		}
		};
		View.OnLongClickListener button2LongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="ロングタップ       ";	//	タッチ登録用
					touchEventEnd();
				}return true;
			}
		};
		// button 3 event
		View.OnClickListener button3ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="タップ ";	//	タッチ登録用
					touchEventEnd();
				}
			}
		};
		View.OnLongClickListener button3LongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="ロングタップ ";	//	タッチ登録用
					touchEventEnd();
				}return true;
			}
		};
		// button 4 event
		View.OnClickListener button4ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="タップ   ";	//	タッチ登録用
					touchEventEnd();
				}
			}
		};
		View.OnLongClickListener button4LongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="ロングタップ   ";	//	タッチ登録用
					touchEventEnd();
				}return true;
			}
		};
		// button 5 event
		View.OnClickListener button5ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="タップ    ";	//	タッチ登録用
					touchEventEnd();
				}
			}
		};
		View.OnLongClickListener button5LongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="ロングタップ    ";	//	タッチ登録用
					touchEventEnd();
				}return true;
			}
		};
		// button 6 event
		View.OnClickListener button6ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="タップ     ";	//	タッチ登録用
					touchEventEnd();
				}
			}
		};
		View.OnLongClickListener button6LongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="ロングタップ     ";	//	タッチ登録用
					touchEventEnd();
				}return true;
			}
		};
		//button 7 event
		View.OnClickListener button7ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="タップ      ";	//	タッチ登録用
					touchEventEnd();
				}
			}
		};
		View.OnLongClickListener button7LongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="ロングタップ      ";	//	タッチ登録用
					touchEventEnd();
				}return true;
			}
		};
		//button 8 event
		View.OnClickListener button8ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="タップ        ";	//	タッチ登録用
					touchEventEnd();
				}
			}
		};
		View.OnLongClickListener button8LongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="ロングタップ        ";	//	タッチ登録用
					touchEventEnd();
				}return true;
			}
		};
		//button 9 event
		View.OnClickListener button9ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="タップ            ";	//	タッチ登録用
					touchEventEnd();
				}
			}
		};
		View.OnLongClickListener button9LongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="ロングタップ            ";	//	タッチ登録用
					touchEventEnd();
				}return true;
			}
		};
		//button 10 event
		View.OnClickListener button10ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="タップ          ";	//	タッチ登録用
					touchEventEnd();
				}
			}
		};
		View.OnLongClickListener button10LongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="ロングタップ          ";	//	タッチ登録用
					touchEventEnd();
				}return true;
			}
		};
		//button 11 event
		View.OnClickListener button11ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					search_word="タップ           ";	//	タッチ登録用
					touchEventEnd();
				}
			}
			};
			View.OnLongClickListener button11LongClickListener = new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
						search_word="ロングタップ           ";	//	タッチ登録用
						touchEventEnd();
					}return true;
				}
			};
			//button 12 event
			View.OnClickListener button12ClickListener = new View.OnClickListener() {
				public void onClick(View v) {
					if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
						search_word="タップ         ";	//	タッチ登録用
						touchEventEnd();
					}
				}
			};
			View.OnLongClickListener button12LongClickListener = new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
						search_word="ロングタップ         ";	//	タッチ登録用
						touchEventEnd();
					}return true;
				}
			};
			//button SP event
			View.OnClickListener buttonSPClickListener = new View.OnClickListener() {
				public void onClick(View v) {
					// A short tap on the special switch does nothing.
					if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
			}else
			{}}
		};
			View.OnLongClickListener buttonSPLongClickListener = new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					// Long click acts on SP: 1 chat view, 2 two-shot, 3 info page.
					if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&SP!=0) {
						if (SP==1) {
							Intent intent = new Intent(MainActivity.this,Eine.class);
							startActivity(intent);
						} else  if (SP==2) {
							getG();
							setView("sface_frame");
							answer.setText("こ、こんな感じか？");
							Skeleton=1;
							Skeleton();
						} else if (SP==3) {
							Intent admobintent = new Intent(MainActivity.this,AdmobPage.class);
							startActivity(admobintent);
					}}return true;
				}
			};

				// Several tap areas share one listener, so they answer with the same key.
				findViewById(R.id.tuchbasetltl1).setOnClickListener(buttonONOFFClickListener);
				findViewById(R.id.tuchbasetltl1).setOnLongClickListener(buttonONOFFLongClickListener);
				//tuchbasetlbl1 button 音声登録
				findViewById(R.id.tuchbasetlbl1).setOnClickListener(buttonvoiceClickListener);
				findViewById(R.id.tuchbasetlbl1).setOnLongClickListener(buttonvoiceLongClickListener);
				//tuchbasetrtr2 button 読み上げ
				findViewById(R.id.tuchbasetrtr2).setOnClickListener(buttonreadClickListener);
				findViewById(R.id.tuchbasetrtr2).setOnLongClickListener(buttonreadLongClickListener);
				//tuchbasetrbr2 記憶
				findViewById(R.id.tuchbasetrbr2).setOnClickListener(buttoncopyClickListener);
				findViewById(R.id.tuchbasetrbr2).setOnLongClickListener(buttoncopyLongClickListener);
				//tuchbase1 tlbr2
				findViewById(R.id.tuchbasetlbr2).setOnClickListener(button1ClickListener);
				findViewById(R.id.tuchbasetlbr2).setOnLongClickListener(button1LongClickListener);
				//tuchbase1 trbl1
				findViewById(R.id.tuchbasetrbl1).setOnClickListener(button1ClickListener);
				findViewById(R.id.tuchbasetrbl1).setOnLongClickListener(button1LongClickListener);
				//tuchbase2  bltr2
				findViewById(R.id.tuchbasebltr2).setOnClickListener(button2ClickListener);
				findViewById(R.id.tuchbasebltr2).setOnLongClickListener(button2LongClickListener);
				//tuchbase2  brtl1
				findViewById(R.id.tuchbasebrtl1).setOnClickListener(button2ClickListener);
				findViewById(R.id.tuchbasebrtl1).setOnLongClickListener(button2LongClickListener);
				//tuchbase1 tltr1
				findViewById(R.id.tuchbasetltr1).setOnClickListener(button3ClickListener);
				findViewById(R.id.tuchbasetltr1).setOnLongClickListener(button3LongClickListener);
				//tuchbase1 tltr2
				findViewById(R.id.tuchbasetltr2).setOnClickListener(button3ClickListener);
				findViewById(R.id.tuchbasetltr2).setOnLongClickListener(button3LongClickListener);
				//tuchbase1 tltr3
				findViewById(R.id.tuchbasetltr3).setOnClickListener(button3ClickListener);
				findViewById(R.id.tuchbasetltr3).setOnLongClickListener(button3LongClickListener);
				//tuchbase1 tltr4
				findViewById(R.id.tuchbasetltr4).setOnClickListener(button3ClickListener);
				findViewById(R.id.tuchbasetltr4).setOnLongClickListener(button3LongClickListener);
				//tuchbase1  trtl1
				findViewById(R.id.tuchbasetrtl1).setOnClickListener(button3ClickListener);
				findViewById(R.id.tuchbasetrtl1).setOnLongClickListener(button3LongClickListener);
				//tuchbase1  trtl2
				findViewById(R.id.tuchbasetrtl2).setOnClickListener(button3ClickListener);
				findViewById(R.id.tuchbasetrtl2).setOnLongClickListener(button3LongClickListener);
				//tuchbase1  trtl3
				findViewById(R.id.tuchbasetrtl3).setOnClickListener(button3ClickListener);
				findViewById(R.id.tuchbasetrtl3).setOnLongClickListener(button3LongClickListener);
				//tuchbase1  trtl4
				findViewById(R.id.tuchbasetrtl4).setOnClickListener(button3ClickListener);
				findViewById(R.id.tuchbasetrtl4).setOnLongClickListener(button3LongClickListener);
				//tuchbase1 tlbr1
				findViewById(R.id.tuchbasetlbr1).setOnClickListener(button4ClickListener);
				findViewById(R.id.tuchbasetlbr1).setOnLongClickListener(button4LongClickListener);
				//tuchbase1  trbl2
				findViewById(R.id.tuchbasetrbl2).setOnClickListener(button4ClickListener);
				findViewById(R.id.tuchbasetrbl2).setOnLongClickListener(button4LongClickListener);
				//tuchbase1 trbr1
				findViewById(R.id.tuchbasetrbr1).setOnClickListener(button5ClickListener);
				findViewById(R.id.tuchbasetrbr1).setOnLongClickListener(button5LongClickListener);
				//tuchbase1 brtr2
				findViewById(R.id.tuchbasebrtr2).setOnClickListener(button5ClickListener);
				findViewById(R.id.tuchbasebrtr2).setOnLongClickListener(button5LongClickListener);
				//tuchbase1 brtr4
				findViewById(R.id.tuchbasebrtr4).setOnClickListener(button5ClickListener);
				findViewById(R.id.tuchbasebrtr4).setOnLongClickListener(button5LongClickListener);
				//tuchbase1 brbr2
				findViewById(R.id.tuchbasebrbr2).setOnClickListener(button5ClickListener);
				findViewById(R.id.tuchbasebrbr2).setOnLongClickListener(button5LongClickListener);
				//tuchbase1 brbr4
				findViewById(R.id.tuchbasebrbr4).setOnClickListener(button5ClickListener);
				findViewById(R.id.tuchbasebrbr4).setOnLongClickListener(button5LongClickListener);
				//tuchbase1 tlbr4
				findViewById(R.id.tuchbasetlbr4).setOnClickListener(button6ClickListener);
				findViewById(R.id.tuchbasetlbr4).setOnLongClickListener(button6LongClickListener);
				//tuchbase1  trbl3
				findViewById(R.id.tuchbasetrbl3).setOnClickListener(button6ClickListener);
				findViewById(R.id.tuchbasetrbl3).setOnLongClickListener(button6LongClickListener);
				//tuchbase1 tlbr3
				findViewById(R.id.tuchbasetlbr3).setOnClickListener(button7ClickListener);
				findViewById(R.id.tuchbasetlbr3).setOnLongClickListener(button7LongClickListener);
				//tuchbase1  trbl4
				findViewById(R.id.tuchbasetrbl4).setOnClickListener(button7ClickListener);
				findViewById(R.id.tuchbasetrbl4).setOnLongClickListener(button7LongClickListener);
				//tuchbase1  trbr3
				findViewById(R.id.tuchbasetrbr3).setOnClickListener(button7ClickListener);
				findViewById(R.id.tuchbasetrbr3).setOnLongClickListener(button7LongClickListener);
				//tuchbase1 bltr1
				findViewById(R.id.tuchbasebltr1).setOnClickListener(button8ClickListener);
				findViewById(R.id.tuchbasebltr1).setOnLongClickListener(button8LongClickListener);
				//tuchbase1  bltr3
				findViewById(R.id.tuchbasebltr3).setOnClickListener(button8ClickListener);
				findViewById(R.id.tuchbasebltr3).setOnLongClickListener(button8LongClickListener);
				//tuchbase1 bltr4
				findViewById(R.id.tuchbasebltr4).setOnClickListener(button8ClickListener);
				findViewById(R.id.tuchbasebltr4).setOnLongClickListener(button8LongClickListener);
				//tuchbase1 brtl2
				findViewById(R.id.tuchbasebrtl2).setOnClickListener(button8ClickListener);
				findViewById(R.id.tuchbasebrtl2).setOnLongClickListener(button8LongClickListener);
				//tuchbase1 brtl3
				findViewById(R.id.tuchbasebrtl3).setOnClickListener(button8ClickListener);
				findViewById(R.id.tuchbasebrtl3).setOnLongClickListener(button8LongClickListener);
				//tuchbase1 brtl4
				findViewById(R.id.tuchbasebrtl4).setOnClickListener(button8ClickListener);
				findViewById(R.id.tuchbasebrtl4).setOnLongClickListener(button8LongClickListener);
				//tuchbase1 bltl2
				findViewById(R.id.tuchbasebltl2).setOnClickListener(button9ClickListener);
				findViewById(R.id.tuchbasebltl2).setOnLongClickListener(button9LongClickListener);
				//tuchbase1 bltl4
				findViewById(R.id.tuchbasebltl4).setOnClickListener(button9ClickListener);
				findViewById(R.id.tuchbasebltl4).setOnLongClickListener(button9LongClickListener);
				//tuchbase1 blbl2
				findViewById(R.id.tuchbaseblbl2).setOnClickListener(button9ClickListener);
				findViewById(R.id.tuchbaseblbl2).setOnLongClickListener(button9LongClickListener);
				//tuchbase1 brtr1
				findViewById(R.id.tuchbasebrtr1).setOnClickListener(button9ClickListener);
				findViewById(R.id.tuchbasebrtr1).setOnLongClickListener(button9LongClickListener);
				//tuchbase1  brtr3
				findViewById(R.id.tuchbasebrtr3).setOnClickListener(button9ClickListener);
				findViewById(R.id.tuchbasebrtr3).setOnLongClickListener(button9LongClickListener);
				//tuchbase1 brbr1
				findViewById(R.id.tuchbasebrbr1).setOnClickListener(button9ClickListener);
				findViewById(R.id.tuchbasebrbr1).setOnLongClickListener(button9LongClickListener);
				//tuchbase1 blbr3
				findViewById(R.id.tuchbaseblbr3).setOnClickListener(button10ClickListener);
				findViewById(R.id.tuchbaseblbr3).setOnLongClickListener(button10LongClickListener);
				//tuchbase1  blbr4
				findViewById(R.id.tuchbaseblbr4).setOnClickListener(button10ClickListener);
				findViewById(R.id.tuchbaseblbr4).setOnLongClickListener(button10LongClickListener);
				//tuchbase1 brbl3
				findViewById(R.id.tuchbasebrbl3).setOnClickListener(button10ClickListener);
				findViewById(R.id.tuchbasebrbl3).setOnLongClickListener(button10LongClickListener);
				//tuchbase1 blbl4
				findViewById(R.id.tuchbaseblbl4).setOnClickListener(button11ClickListener);
				findViewById(R.id.tuchbaseblbl4).setOnLongClickListener(button11LongClickListener);
				//tuchbase1  brbl4
				findViewById(R.id.tuchbasebrbl4).setOnClickListener(button11ClickListener);
				findViewById(R.id.tuchbasebrbl4).setOnLongClickListener(button11LongClickListener);
				//tuchbase1 brbr3
				findViewById(R.id.tuchbasebrbr3).setOnClickListener(button11ClickListener);
				findViewById(R.id.tuchbasebrbr3).setOnLongClickListener(button11LongClickListener);
				//tuchbase1 blbr1
				findViewById(R.id.tuchbaseblbr1).setOnClickListener(button12ClickListener);
				findViewById(R.id.tuchbaseblbr1).setOnLongClickListener(button12LongClickListener);
				//tuchbase1  blbr2
				findViewById(R.id.tuchbaseblbr2).setOnClickListener(button12ClickListener);
				findViewById(R.id.tuchbaseblbr2).setOnLongClickListener(button12LongClickListener);
				//tuchbase1 brbl1
				findViewById(R.id.tuchbasebrbl1).setOnClickListener(button12ClickListener);
				findViewById(R.id.tuchbasebrbl1).setOnLongClickListener(button12LongClickListener);
				//tuchbase1 brbl2
				findViewById(R.id.tuchbasebrbl2).setOnClickListener(button12ClickListener);
				findViewById(R.id.tuchbasebrbl2).setOnLongClickListener(button12LongClickListener);

				//tuchbase1 bltl3
				findViewById(R.id.tuchbasebltl3).setOnClickListener(buttonSPClickListener);
				findViewById(R.id.tuchbasebltl3).setOnLongClickListener(buttonSPLongClickListener);
	}

	// 音声認識と画像選択の結果を受け取る
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Takes the first recognition result and looks it up at once.
		if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK) {
			// 結果文字列リストを取得
			ArrayList<String> results = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			search_word = results.get(0);
			wordsearch();
			noncount=0;

		}

		// The gallery returns a content URI, which is decoded into picture.
		if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK) {
			// The gallery returns a content URI; the stream is decoded, closed and shown. Failures
			// are swallowed and the picture stays unchanged.
			InputStream in;
			try {
				ContentResolver cr = getContentResolver();
				in = cr.openInputStream(data.getData());
				Bitmap img = BitmapFactory.decodeStream(in);
				in.close();
				picture.setImageBitmap(img);
			} catch (Exception e) {
				 
			}
		}

		// Passed on to the framework after handling.
		super.onActivityResult(requestCode, resultCode, data);
	}
	


	// 辞書検索
	static String readDB(String TALK_TEXT) {

		// Exact match on words first. With no match, shorter and shorter substrings are tried, and
		// then a random row keyed by two spaces.
		int Length = TALK_TEXT.length();
		int ss = 0;
		int ee = 0;
		int f = 0;
		int count = 0;
		int COUNT = 0;
		String str = "default";

		c = db.query("words", new String[] { "id", "words", "answer", "image",
				"action" }, convertSQL(TALK_TEXT), null, null, null, null);
		COUNT = c.getCount();

		if (COUNT == 0) {
			count = 1;

			// 一致しなければ、前後の文字を削った部分文字列で検索する
			while (COUNT == 0 && Length > 2) {
				// Each pass drops count characters in total from the two ends. For input ABCD:
				// pass 1 tries ABC and BCD, pass 2 tries AB, BC and CD.
				if ((Length - count) >= 2) {
					f = 0;
					for (; f <= count; f++) {
						if (COUNT == 0) {
							int e = count - f;

							ss = f;
							ee = Length - e;

							c.close();
							c = db.query("words", new String[] { "id", "words",
									"answer", "image", "action" }, convertSQL(TALK_TEXT.substring(ss, ee)), null, null, null, null);
							COUNT = c.getCount();

						}
					}
				}
				// When the 2-character pass also fails, COUNT 1 stops the loop while str stays
				// default, which leads to the fallback below.
				if (COUNT == 0 && count == Length - 2) {
					COUNT = 1;
				}
				else if (COUNT > 0) {
					// A substring hit reads the first row; if several rows match, the random pick
					// below replaces it.
					c.moveToFirst();
					str = c.getString(c.getColumnIndex("answer"));
					image = c.getString(c.getColumnIndex("image"));
					action = c.getString(c.getColumnIndex("action"));
					prewords = c.getString(c.getColumnIndex("words"));

				}
				count++;

			}

		}

		else if (COUNT == 1) {
			c.moveToFirst();
			str = c.getString(c.getColumnIndex("answer"));
			image = c.getString(c.getColumnIndex("image"));
			action = c.getString(c.getColumnIndex("action"));
			prewords = c.getString(c.getColumnIndex("words"));
		}

		// With several matching rows one is chosen at random, e.g. nextInt(3) gives 0, 1 or 2.
		if (COUNT > 1) {
			Random r = new Random();
			int n = r.nextInt(COUNT);
			c.moveToFirst();
			c.move(n);
			str = c.getString(c.getColumnIndex("answer"));
			image = c.getString(c.getColumnIndex("image"));
			action = c.getString(c.getColumnIndex("action"));
			prewords = c.getString(c.getColumnIndex("words"));

		}
		// Fallback: a random row whose words is two spaces. If no such row exists, nextInt(0)
		// throws and wordsearch shows the setup notice.
		if (str.equals("default")) {
			c.close();
			c = db.query("words", new String[] { "id", "words", "answer",
					"image", "action" }, convertSQL("  "), null, null, null, null);
			COUNT = c.getCount();
			Random r = new Random();
			int n = r.nextInt(COUNT);
			c.moveToFirst();
			c.move(n);
			str = c.getString(c.getColumnIndex("answer"));
			image = c.getString(c.getColumnIndex("image"));
			action = c.getString(c.getColumnIndex("action"));
			prewords = c.getString(c.getColumnIndex("words"));

		}

		// Kept for the next input's おやすみ check.
		prewords1 = prewords;

		c.close();
		instantword = str;
		
		//特定の入力ではリストに追加しない。
	if     (TALK_TEXT.equals("") || installname==true ||TALK_TEXT.equals("名前を覚えて") ||
					TALK_TEXT.equals("　") || texttext==true || TALK_TEXT.equals("　") ||
					homete==true || TALK_TEXT.equals("omi3") || addItemx==true ) {addItemOn=false;addItemx=false;}

		// With logging off, this lookup is skipped and logging is armed again for the next one.
		if (!addItemOn) {
			addItemOn = true;
		} else {
            // The user's line is logged now and EIN's reply a second later by addItemTask;
            // talkcount counts only logged inputs.
            dataList.add(new Book(MainActivity.TALK_TEXT, "あなた"));
            handler.postDelayed(addItemTask, 1000);
            talkcount=showprefL("talkcount");
        	pref("talkcount",talkcount+1);
		}
		return str;
	}

	// リストに追加せずに辞書検索する
	static String readDBx(String TALK_TEXT) {
		// Turns off logging for this one lookup.
		addItemx = true;
		return readDB(TALK_TEXT);
	}

	//toast簡単にするやつ
	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

    /**
     * Unknown names leave the background unchanged.
     */
    private static void setbackground(String s) {
    	if (s.equals("デフォルト")) {background.setBackgroundResource(R.drawable.bluback1);}
    	if (s.equals("さくら")) {background.setBackgroundResource(R.drawable.back_sakura);}
    	if (s.equals("青いキラキラ")) {background.setBackgroundResource(R.drawable.back_skystar);}
    	if (s.equals("ダーク")) {background.setBackgroundResource(R.drawable.blueback);}
    	if (s.equals("ハロウィン2016")) {background.setBackgroundResource(R.drawable.back_hal2016);}
    	if (s.equals("クリスマス2016")) {background.setBackgroundResource(R.drawable.back_xmas2016);}
    }

	// Selects and applies the face, base, glasses and effect images for the current state.
	private static void setView(String image) {
		// einb 0 uses the plain body and the old faces; a code without a match keeps the current
		// face.
		if (einb == 0){
			base.setImageResource(R.drawable.plane);
			if (image.equals("1")) {
				imageView.setImageResource(R.drawable.face_001_normal);
			} else if (image.equals("2")) {
				imageView.setImageResource(R.drawable.face_002_jito);
			} else if (image.equals("3")) {
				imageView.setImageResource(R.drawable.face_003_komaru);
			} else if (image.equals("4")) {
				imageView.setImageResource(R.drawable.face_001_normal);
			} else if (image.equals("5")) {
				imageView.setImageResource(R.drawable.face_005_keikai);
			} else if (image.equals("6")) {
				imageView.setImageResource(R.drawable.face_006_guxtu);
			} else if (image.equals("7")) {
				imageView.setImageResource(R.drawable.face_007_bikkuri);
			} else if (image.equals("8")) {
				imageView.setImageResource(R.drawable.face_008_mesorasi);
			} else if (image.equals("9")) {
				imageView.setImageResource(R.drawable.face_009_hohoemi);
			} else if (image.equals("10")) {
				imageView.setImageResource(R.drawable.face_010_komaru2_ma4);
			} else if (image.equals("11")) {
				imageView.setImageResource(R.drawable.face_011_arigatou_ma1red);
			} else if (image.equals("12")) {
				imageView.setImageResource(R.drawable.face_012_yoshi_ma4);
			} else if (image.equals("13")) {
				imageView.setImageResource(R.drawable.face_013_kougi_ma2);
			} else if (image.equals("14")) {
				imageView.setImageResource(R.drawable.face_014_l_mesorashi_ma4);
			} else if (image.equals("15")) {
				imageView.setImageResource(R.drawable.face_015_r_mesorashi_ma4);
			} else if (image.equals("16")) {
				imageView.setImageResource(R.drawable.face_016_u_mesorashi_ma4);
			} else if (image.equals("17")) {
				imageView.setImageResource(R.drawable.face_017_u_tere_ma4);
			} else if (image.equals("18")) {
				imageView.setImageResource(R.drawable.face_018_r_gomakashi_ma4);
			} else if (image.equals("19")) {
				imageView.setImageResource(R.drawable.face_019_r_ase_komatta_ma4);
			} else if (image.equals("20")) {
				imageView.setImageResource(R.drawable.face_020_l_ase_komatta_ma4);
			} else if (image.equals("21")) {
				imageView.setImageResource(R.drawable.face_021_u_ase_komatta_ma4);
			} else if (image.equals("22")) {
				imageView.setImageResource(R.drawable.face_022_suya_ma0);
			}  else if (image.equals("1_2")) {
				imageView.setImageResource(R.drawable.face_001_normal_2);
			}  else if (image.equals("1_3")) {
				imageView.setImageResource(R.drawable.face_001_normal_3);
			}  else if (image.equals("1_4")) {
				imageView.setImageResource(R.drawable.face_001_normal_4);
			}
		}
		// sacs 0 clears the accessory layer for every outfit; other values are drawn below.
		if (sacs == 0) {
			imageView2.setImageResource(R.drawable.box_clear);
		}

		if (einb != 0){
			// Side codes set the facing for this call only.
			if (image.equals("201")||image.equals("202")||image.equals("203")||image.equals("204")) {
				forword = 2;
			}
			if(image.equals("301")||image.equals("302")||image.equals("303")||image.equals("304")){
				forword = 3;
			}	

			// Outfits with one facing, or an accessory worn, have no side art: a side code is
			// replaced by 56 and facing reset to 1. The accessory drawables chosen here cover einb
			// 1 to 4.
			if (sacs == 2 || sacs == 3 || einb == 3 || einb == 4 || 
					einb == 11 || einb == 12 || einb == 13 || einb == 14 
					|| einb == 15 || einb == 16 || einb == 17 ||
					einb == 20 || einb == 21 || einb == 22 || einb == 23) {
				if(sacs == 2) if(einb == 1 || einb == 3 || einb == 4) imageView2.setImageResource(R.drawable.sech);
				if(sacs == 3) if(einb == 1 || einb == 3 || einb == 4) imageView2.setImageResource(R.drawable.smeganesech);

				if(einb == 2 && sacs == 2) imageView2.setImageResource(R.drawable.sechb);
				if(einb == 2 && sacs == 3) imageView2.setImageResource(R.drawable.smeganesechb);

				if(forword == 2 || forword == 3){
					forword = 1;
					image = "56";
				}
			}
			
			// Only the blazer keeps the sweater and ribbon layers.
			if(einb != 15){
				base1.setImageResource(R.drawable.clear);
				base2.setImageResource(R.drawable.clear);
			}

			// Each outfit has up to three facings; outfits 3, 4, 11 to 14, 17, and 20 to 23 set a
			// body only for facing 1.
			if (einb == 1) {if(forword == 1)base.setImageResource(R.drawable.seinb);if(forword == 2)base.setImageResource(R.drawable.seinb2);if(forword == 3)base.setImageResource(R.drawable.seinb3);}
			if (einb == 2) {if(forword == 1)base.setImageResource(R.drawable.seinb_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_ponite3);}
			if (einb == 3) if(forword == 1)base.setImageResource(R.drawable.seinb_hal1);
			if (einb == 4) if(forword == 1)base.setImageResource(R.drawable.seinb_fan1);
			if (einb == 5) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan2);if(forword == 2)base.setImageResource(R.drawable.seinb_fan2_2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan2_3);}
			if (einb == 6) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan2_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_fan2_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan2_ponite3);}
			if (einb == 7) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan3);if(forword == 2)base.setImageResource(R.drawable.seinb_fan3_2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan3_3);}
			if (einb == 8) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan3_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_fan3_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan3_ponite3);}
			if (einb == 9) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan4);if(forword == 2)base.setImageResource(R.drawable.seinb_fan4_2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan4_3);}
			if (einb == 10) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan4_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_fan4_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan4_ponite3);}

			if (einb == 11) if(forword == 1)base.setImageResource(R.drawable.seinb_fuyu1);
			if (einb == 12) if(forword == 1)base.setImageResource(R.drawable.seinb_fuyu2);
			if (einb == 13) if(forword == 1)base.setImageResource(R.drawable.seinb_fuyu3);
			if (einb == 14) if(forword == 1)base.setImageResource(R.drawable.seinb_fuyu4);

			// Blazer: sweater 0 and ribbon 0 clear their layers; 1 to 3 choose a colour.
			if (einb == 15) {
				if(forword == 1)base.setImageResource(R.drawable.seinb_fan5);

				if(base1image == 0)base1.setImageResource(R.drawable.clear);
				if(base1image == 1)base1.setImageResource(R.drawable.seinb_fan5_b_b);
				if(base1image == 2)base1.setImageResource(R.drawable.seinb_fan5_b_bu);
				if(base1image == 3)base1.setImageResource(R.drawable.seinb_fan5_b_y);

				if(base2image == 0)base2.setImageResource(R.drawable.clear);
				if(base2image == 1)base2.setImageResource(R.drawable.seinb_fan5_r_bu);
				if(base2image == 2)base2.setImageResource(R.drawable.seinb_fan5_r_gr);
				if(base2image == 3)base2.setImageResource(R.drawable.seinb_fan5_r_pi);
			}
			if (einb == 16) {
				if(forword == 1)base.setImageResource(R.drawable.seinb_fan5_ponite);

				if(base1image == 1)base1.setImageResource(R.drawable.seinb_fan5_b_b);
				if(base1image == 2)base1.setImageResource(R.drawable.seinb_fan5_b_bu);
				if(base1image == 3)base1.setImageResource(R.drawable.seinb_fan5_b_y);

				if(base2image == 1)base2.setImageResource(R.drawable.seinb_fan5_ponite_r_bu);
				if(base2image == 2)base2.setImageResource(R.drawable.seinb_fan5_ponite_r_gr);
				if(base2image == 3)base2.setImageResource(R.drawable.seinb_fan5_ponite_r_pi);
			}

			if (einb == 17) if(forword == 1)base.setImageResource(R.drawable.seinb_wed);

			if (einb == 18) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan6);if(forword == 2)base.setImageResource(R.drawable.seinb_fan6_2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan6_3);}
			if (einb == 19) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan6_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_fan6_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan6_ponite3);}

			if (einb == 20) if(forword == 1)base.setImageResource(R.drawable.seinb_fan7);
			if (einb == 21) if(forword == 1)base.setImageResource(R.drawable.seinb_fan7_ponite);
			if (einb == 22) if(forword == 1)base.setImageResource(R.drawable.seinb_fan8);
			if (einb == 23) if(forword == 1)base.setImageResource(R.drawable.seinb_fan8_ponite);

			if (einb == 24) {if(forword == 1)base.setImageResource(R.drawable.seinb_nur_cap_off);if(forword == 2)base.setImageResource(R.drawable.seinb_nur_cap_off_2);if(forword == 3)base.setImageResource(R.drawable.seinb_nur_cap_off_3);}
			if (einb == 25) {if(forword == 1)base.setImageResource(R.drawable.seinb_nur_cap_on);if(forword == 2)base.setImageResource(R.drawable.seinb_nur_cap_on_2);if(forword == 3)base.setImageResource(R.drawable.seinb_nur_cap_on_3);}
			if (einb == 26) {if(forword == 1)base.setImageResource(R.drawable.seinb_nur_cap_off_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_nur_cap_off_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_nur_cap_off_ponite3);}
			if (einb == 27) {if(forword == 1)base.setImageResource(R.drawable.seinb_nur_cap_on_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_nur_cap_on_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_nur_cap_on_ponite3);}

			// Glasses follow facing and colour.
			if (sacs == 1){
				if(glasscolor == 0){
					//メガネ
					if(forword == 1)imageView2.setImageResource(R.drawable.smegane);if(forword == 2)imageView2.setImageResource(R.drawable.smegane2);if(forword == 3)imageView2.setImageResource(R.drawable.smegane3);
				}
				if(glasscolor == 1){
					if(forword == 1)imageView2.setImageResource(R.drawable.smegane_green);if(forword == 2)imageView2.setImageResource(R.drawable.smegane_green2);if(forword == 3)imageView2.setImageResource(R.drawable.smegane_green3);			
				}
			}

			// Codes 1 and 4 share a face. Codes with no match, such as background1, keep the
			// previous face.
			if (image.equals("1")) {
				imageView.setImageResource(R.drawable.sface_001);
			} else if (image.equals("2")) {
				imageView.setImageResource(R.drawable.sface_002);
			} else if (image.equals("3")) {
				imageView.setImageResource(R.drawable.sface_003);
			} else if (image.equals("4")) {
				imageView.setImageResource(R.drawable.sface_001);
			} else if (image.equals("5")) {
				imageView.setImageResource(R.drawable.sface_005);
			} else if (image.equals("6")) {
				imageView.setImageResource(R.drawable.sface_006);
			} else if (image.equals("7")) {
				imageView.setImageResource(R.drawable.sface_007);
			} else if (image.equals("8")) {
				imageView.setImageResource(R.drawable.sface_008);
			} else if (image.equals("9")) {
				imageView.setImageResource(R.drawable.sface_009);
			} else if (image.equals("10")) {
				imageView.setImageResource(R.drawable.sface_010);
			} else if (image.equals("11")) {
				imageView.setImageResource(R.drawable.sface_011);
			} else if (image.equals("12")) {
				imageView.setImageResource(R.drawable.sface_012);
			} else if (image.equals("13")) {
				imageView.setImageResource(R.drawable.sface_013);
			} else if (image.equals("14")) {
				imageView.setImageResource(R.drawable.sface_014);
			} else if (image.equals("15")) {
				imageView.setImageResource(R.drawable.sface_015);
			} else if (image.equals("16")) {
				imageView.setImageResource(R.drawable.sface_016);
			} else if (image.equals("17")) {
				imageView.setImageResource(R.drawable.sface_017);
			} else if (image.equals("18")) {
				imageView.setImageResource(R.drawable.sface_018);
			} else if (image.equals("19")) {
				imageView.setImageResource(R.drawable.sface_019);
			} else if (image.equals("20")) {
				imageView.setImageResource(R.drawable.sface_020);
			} else if (image.equals("21")) {
				imageView.setImageResource(R.drawable.sface_021);
			} else if (image.equals("22")) {
				imageView.setImageResource(R.drawable.sface_022);
			} else if (image.equals("23")) {
				imageView.setImageResource(R.drawable.sface_23);
			} else if (image.equals("24")) {
				imageView.setImageResource(R.drawable.sface_24);
			} else if (image.equals("25")) {
				imageView.setImageResource(R.drawable.sface_25);
			} else if (image.equals("26")) {
				imageView.setImageResource(R.drawable.sface_26);
			} else if (image.equals("27")) {
				imageView.setImageResource(R.drawable.sface_27);
			} else if (image.equals("28")) {
				imageView.setImageResource(R.drawable.sface_28);
			} else if (image.equals("29")) {
				imageView.setImageResource(R.drawable.sface_29);
			} else if (image.equals("30")) {
				imageView.setImageResource(R.drawable.sface_30);
			} else if (image.equals("31")) {
				imageView.setImageResource(R.drawable.sface_31);
			} else if (image.equals("32")) {
				imageView.setImageResource(R.drawable.sface_32);
			} else if (image.equals("33")) {
				imageView.setImageResource(R.drawable.sface_33);
			} else if (image.equals("34")) {
				imageView.setImageResource(R.drawable.sface_34);
			} else if (image.equals("35")) {
				imageView.setImageResource(R.drawable.sface_35);
			} else if (image.equals("36")) {
				imageView.setImageResource(R.drawable.sface_36);
			} else if (image.equals("37")) {
				imageView.setImageResource(R.drawable.sface_37);
			} else if (image.equals("38")) {
				imageView.setImageResource(R.drawable.sface_38);
			} else if (image.equals("39")) {
				imageView.setImageResource(R.drawable.sface_39);
			} else if (image.equals("40")) {
				imageView.setImageResource(R.drawable.sface_40);
			} else if (image.equals("41")) {
				imageView.setImageResource(R.drawable.sface_41);
			} else if (image.equals("42")) {
				imageView.setImageResource(R.drawable.sface_42);
			} else if (image.equals("43")) {
				imageView.setImageResource(R.drawable.sface_43);
			} else if (image.equals("44")) {
				imageView.setImageResource(R.drawable.sface_44);
			} else if (image.equals("45")) {
				imageView.setImageResource(R.drawable.sface_45);
			} else if (image.equals("46")) {
				imageView.setImageResource(R.drawable.sface_46);
			} else if (image.equals("47")) {
				imageView.setImageResource(R.drawable.sface_47);
			} else if (image.equals("48")) {
				imageView.setImageResource(R.drawable.sface_48);
			} else if (image.equals("49")) {
				imageView.setImageResource(R.drawable.sface_49);
			} else if (image.equals("50")) {
				imageView.setImageResource(R.drawable.sface_50);
			} else if (image.equals("51")) {
				imageView.setImageResource(R.drawable.sface_51);
			} else if (image.equals("52")) {
				imageView.setImageResource(R.drawable.sface_52);
			} else if (image.equals("53")) {
				imageView.setImageResource(R.drawable.sface_53);
			} else if (image.equals("54")) {
				imageView.setImageResource(R.drawable.sface_54);
			} else if (image.equals("55")) {
				imageView.setImageResource(R.drawable.sface_55);
			} else if (image.equals("56")) {
				imageView.setImageResource(R.drawable.sface_56);
			} else if (image.equals("57")) {
				imageView.setImageResource(R.drawable.sface_57);
			} else if (image.equals("58")) {
				imageView.setImageResource(R.drawable.sface_58);
			} else if (image.equals("59")) {
				imageView.setImageResource(R.drawable.sface_59);
			}else if (image.equals("60")) {
				imageView.setImageResource(R.drawable.sface_60);
			}else if (image.equals("61")) {
				imageView.setImageResource(R.drawable.sface_61);
			}else if (image.equals("62")) {
				imageView.setImageResource(R.drawable.sface_62);
			}else if (image.equals("63")) {
				imageView.setImageResource(R.drawable.sface_63);
			}else if (image.equals("64")) {
				imageView.setImageResource(R.drawable.sface_64);
			}else if (image.equals("65")) {
				imageView.setImageResource(R.drawable.sface_65);
			}else if (image.equals("66")) {
				imageView.setImageResource(R.drawable.sface_66);
			}else if (image.equals("67")) {
				imageView.setImageResource(R.drawable.sface_67);
			}else if (image.equals("68")) {
				imageView.setImageResource(R.drawable.sface_68);
			}else if (image.equals("69")) {
				imageView.setImageResource(R.drawable.sface_69);
			}else if (image.equals("70")) {
				imageView.setImageResource(R.drawable.sface_70);
			}else if (image.equals("71")) {
				imageView.setImageResource(R.drawable.sface_71);
			}else if (image.equals("72")) {
				imageView.setImageResource(R.drawable.sface_72);
			}else if (image.equals("73")) {
				imageView.setImageResource(R.drawable.sface_73);
			}else if (image.equals("74")) {
				imageView.setImageResource(R.drawable.sface_74);
			}else if (image.equals("75")) {
				imageView.setImageResource(R.drawable.sface_75);
			}else if (image.equals("76")) {
				imageView.setImageResource(R.drawable.sface_76);
			}else if (image.equals("1_2")) {
				imageView.setImageResource(R.drawable.face_001_normal_2);
			}  else if (image.equals("1_3")) {
				imageView.setImageResource(R.drawable.face_001_normal_3);
			}  else if (image.equals("1_4")) {
				imageView.setImageResource(R.drawable.face_001_normal_4);
			} else if(image.equals("sface_frame")) {
				imageView.setImageResource(R.drawable.sface_frame);
				if (einb == 14) {
					imageView.setImageResource(R.drawable.sface_frame_fuyu1);
				}
				base.setImageResource(R.drawable.clear);
				imageeffect.setImageResource(R.drawable.clear);
				imageView2.setImageResource(R.drawable.clear);
				effectback.setImageResource(R.drawable.clear);
			} else if (image.equals("clear")) {
				imageView.setImageResource(R.drawable.clear);
				base.setImageResource(R.drawable.clear);
				imageeffect.setImageResource(R.drawable.clear);
				imageView2.setImageResource(R.drawable.clear);
				effectback.setImageResource(R.drawable.clear);
			}else if (image.equals("201")) {
				imageView.setImageResource(R.drawable.sface_201);
			}else if (image.equals("202")) {
				imageView.setImageResource(R.drawable.sface_202);
			}else if (image.equals("203")) {
				imageView.setImageResource(R.drawable.sface_203);
			}else if (image.equals("204")) {
				imageView.setImageResource(R.drawable.sface_204);
			}else if (image.equals("301")) {
				imageView.setImageResource(R.drawable.sface_301);
			}else if (image.equals("302")) {
				imageView.setImageResource(R.drawable.sface_302);
			}else if (image.equals("303")) {
				imageView.setImageResource(R.drawable.sface_303);
			}else if (image.equals("304")) {
				imageView.setImageResource(R.drawable.sface_304);
			}

			// Facing goes back to 1 for the next call.
			forword = 1;

		}
	
}

    /**
     * 表情アクションを行う
     */
    private static void setAnimation() {

        // Startle path: shows the reaction set by wordsearch, then returns to the saved reply:
        // fade-out at 2.5 s, face and text at 3 s, effect at 3.5 s.
        if (action.equals("1") || action.equals("2")
                || action.equals("4")
                || action.equals("kyaxtu")
                || action.equals("hau")
                || action.equals("nico")
                || action.equals("来ないかな")) {
            setView(image);
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            //少し凝っているこのアクションだけ画像のみ遅く反応
            image = image1;
            str = str1;
            // effectinTask at 3.5 s still sees this action, so the startle effect appears over the
            // restored reply.
            handler.postDelayed(feedoutTask, 2500);
            handler.postDelayed(effectinTask, 3500);
            handler.postDelayed(feedinTask, 3000);
            handler.postDelayed(showWordsTask, 3000);

            image1 = "";
            str1 = "";
        } else if (action.equals("co")) {
            // TalkingNow blocks Enter and the touch areas for the whole script; showWords5TaskF
            // ends it at 46 s.
            TalkingNow = true;
            setView("9");
            str = "私は『EIN』(アイン)\nやってくれたように、『』の中の言葉は話せる言葉だ\n話していると時々出てくると思うから、見つけたら話してみるといいだろう\n\n…これから少し時間をもらうから、聞いていてくれるか？\n画面は勝手に切り替わる";
            answer.setText(str);
            if (textread) {
                readstring = str;
                speechText();
            }
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            //メッセージ設定
            action = "str";
            // action str is read by the effectinTask posted at 19 s.
            words1 = "私はあなたの話した言葉から、対応する答えを検索して答える言わば「辞書」のようなアプリだ\n\n\n";
            words2 = "…残念ながら、人工知能のようにその場で考えて反応する事はできない\n\n\n\n";
            words3 = "…だが、あなたに「辛い、励まして」と言われれば答える事が出来る\nそれはあらかじめ私が答えを用意しているからだ\n\n";
            words4 = "私はそういうアプリだ…反応する言葉探しのような気持ちで遊んでもらうといいかもしれない\n\n\n\n";
            words5 = "なかなか見つからない場合もあると思うが、そういう時は『言葉のヒント』を見ると幾つかポイントが載っているから参考にして欲しい\n\nTwitter\nhttps://twitter.example/example_account もやっている、\nリクエストだけでなく、普通に話したりもしているから、よかったらフォローしてくれると…とても嬉しい\n\n幾つか『設定』もあるが…これはお好みで話しかけてみてくれ\n『おすすめ』の言葉や設定変更方法もあるから、こちらも確認してくれ…私がちょっとイメチェンしたりする\n\n…以上で説明を終了する、では…これからよろしくな";

            getTalkText().setText("");
            //台詞と表情を時間差で順に切り替える
            handler.postDelayed(feedoutTask, 9000);
            // Each step fades out, then 500 ms later swaps the face, fades in and shows the next
            // line; steps are 9.5 s apart.
            handler.postDelayed(setImage1Task, 9500);
            handler.postDelayed(setImagefeedinTask, 9500);
            handler.postDelayed(showWords1Task, 9500);

            handler.postDelayed(feedoutTask, 18500);
            handler.postDelayed(setImage21Task, 19000);
            handler.postDelayed(setImagefeedinTask, 19000);
            handler.postDelayed(effectinTask, 19000);
            handler.postDelayed(showWords2Task, 19000);

            // The effect from 19 s is faded out with the figure.
            handler.postDelayed(effectoutTask, 27500);
            handler.postDelayed(feedoutTask, 27500);
            handler.postDelayed(setImage9Task, 28000);
            handler.postDelayed(setImagefeedinTask, 28000);
            handler.postDelayed(showWords3Task, 28000);

            handler.postDelayed(feedoutTask, 36500);
            handler.postDelayed(setImage12Task, 37000);
            handler.postDelayed(setImagefeedinTask, 37000);
            handler.postDelayed(showWords4Task, 37000);

            handler.postDelayed(feedoutTask, 45500);
            handler.postDelayed(setImage9Task, 46000);
            handler.postDelayed(setImagefeedinTask, 46000);
            handler.postDelayed(showWords5TaskF, 46000);
        } else if (action.equals("chu")) {
            // The button stays disabled until showWords5TaskF at 30 s.
            TalkingNow = true;
            setView("15");
            str = "……………よく見つけたな\n\nこれは…ご褒美だ\n少し…そのままでいてくれ";
            answer.setText(str);
            if (textread) {
                readstring = str;
                speechText();
            }
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            //メッセージ設定
            action = "red";
            words1 = "あ……目…………瞑ってくれるか\n\n";
            words2 = "\n\nい………いくぞ？\n\n";
            words3 = "\n\n　　　　　　　　　ちゅっ\n\n";
            words4 = "…ご褒美なのに…頬でごめん…だがこれが私の限界だ…\n\n…目…開けていいぞ？";
            words5 = "…………うう………\n\nこれは特別…だからな？\n探している最中にいっぱい…してもらったから…そのお返し…でもある";

            getTalkText().setText("");
            handler.postDelayed(feedoutTask, 7000);
            handler.postDelayed(setImage18Task, 7500);
            handler.postDelayed(setImagefeedinTask, 7500);
            handler.postDelayed(showWords1Task, 7500);

            handler.postDelayed(feedoutTask, 12000);
            handler.postDelayed(feedclear, 12500);
            handler.postDelayed(showWords2Task, 14000);

            handler.postDelayed(showWords3Task, 18000);

            handler.postDelayed(showWords4Task, 22000);

            handler.postDelayed(setImage21Task, 30000);
            handler.postDelayed(setImagefeedinTask, 30000);
            handler.postDelayed(effectinTask, 30000);
            handler.postDelayed(showWords5TaskF, 30000);
        } else if (action.equals("結婚式")) {
            // action 0 means no effect until the final step.
            TalkingNow = true;
            setView("57");
            str = "\n\n……………夢、みたいだ\n\n";
            answer.setText(str);
            if (textread) {
                readstring = str;
                speechText();
            }
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            //メッセージ設定
            action = "0";

            words1 = "\n\nあ……\n\n";
            words2 = "\n\nすまない…これは悲しいんじゃなくて…\n\n";
            words3 = "\n\n　　　　　　　　　凄く、嬉しくて\n\n";
            words4 = "\n\nありがとう…これからもよろしく…お願いします\n\n";
            words5 = "\n\n　　　　　　　　　チュ\n\n　　　　　　　　　　　　　　　～Fin～";

            getTalkText().setText("");
            handler.postDelayed(feedoutTask, 7000);
            handler.postDelayed(setImage71Task, 7500);
            handler.postDelayed(setImagefeedinTask, 7500);
            handler.postDelayed(showWords1Task, 7500);

            handler.postDelayed(feedoutTask, 12000);
            // feedclear hides the figure for 14.5 s, but the face swap at 13 s happens while it is
            // hidden.
            handler.postDelayed(feedclear, 12500);
            handler.postDelayed(setImage74Task, 13000);
            handler.postDelayed(setImagefeedinTask, 13000);
            handler.postDelayed(showWords2Task, 14000);

            handler.postDelayed(feedoutTask, 27500);
            handler.postDelayed(setImage73Task, 28000);
            handler.postDelayed(setImagefeedinTask, 28000);
            handler.postDelayed(showWords3Task, 28000);

            handler.postDelayed(showWords4Task, 35000);
            handler.postDelayed(feedoutTask, 41500);
            handler.postDelayed(setImage76Task, 42000);
            handler.postDelayed(setImagefeedinTask, 42000);
            handler.postDelayed(showWords5TaskF, 42000);
        } else if (action.equals("3mtimer")) {
            // Timer: lines at 30, 60, 90, 120, 150 and 180 s; each face swap comes 500 ms earlier.
            TalkingNow = true;
            setView("12");
            str = "了解した、カウントを開始する。\n…一緒に3分待とう。\n通知は30秒ごと、アプリを終了させなければ、私を表示していなくてもカウントは続くぞ。";
            answer.setText(str);
            if (textread) {
                readstring = str;
                speechText();
            }
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            //メッセージ設定

            words1 = "30秒たった、あと2分30秒だな。\n";
            words2 = "あと2分だ。\nインスタント食品もバリエーションが沢山あって面白いな。";
            words3 = "あと1分30秒、折り返しだ。\nもう少しだぞー";

            words4 = "あと1分、そろそろお箸の用意とかしてもいいと思うぞ。\n";
            words5 = "あと30秒。\nもう少しで出来るぞ";
            words6 = "よし、3分経ったぞ、出来上がりだ。\n熱いから気をつけて召し上がれ…";
            getTalkText().setText("");
            //30秒ごとに通知する
            int intpage = 30000;
            // Cumulative offsets: 30000 + 30000 = 60000, up to endpage1 = 180000.
            int endpage = intpage + 30000;
            int startpage = endpage + 30000;
            int startpage2 = startpage + 30000;
            int startpage3 = startpage2 + 30000;
            int endpage1 = startpage3 + 30000;
            // The fade-out is posted 1 s before each line, so it has finished before the face swap
            // at -500 ms.
            handler.postDelayed(feedoutTask, 29000);
            handler.postDelayed(setImage9Task, 29500);
            handler.postDelayed(setImagefeedinTask, 29500);
            handler.postDelayed(showWords1Task, intpage);

            handler.postDelayed(feedoutTask, 59000);
            handler.postDelayed(setImage1Task, 59500);
            handler.postDelayed(setImagefeedinTask, 59500);
            handler.postDelayed(showWords2Task, endpage);

            handler.postDelayed(feedoutTask, 89000);
            handler.postDelayed(setImage204Task, 89500);
            handler.postDelayed(setImagefeedinTask, 89500);
            handler.postDelayed(showWords3Task, startpage);

            handler.postDelayed(feedoutTask, 119000);
            handler.postDelayed(setImage12Task, 119500);
            handler.postDelayed(setImagefeedinTask, 119500);
            handler.postDelayed(showWords4Task, startpage2);

            handler.postDelayed(feedoutTask, 149000);
            handler.postDelayed(setImage44Task, 149500);
            handler.postDelayed(setImagefeedinTask, 149500);
            handler.postDelayed(showWords5Task, startpage3);

            handler.postDelayed(feedoutTask, 179000);
            handler.postDelayed(setImage45Task, 179500);
            // Set before effectinTask at the same delay, so the final effect is a heart.
            handler.postDelayed(setActionheaTask, 179500);
            handler.postDelayed(setImagefeedinTask, 179500);
            handler.postDelayed(effectinTask, 179500);
            handler.postDelayed(showWords6TaskF, endpage1);
        } else if (action.equals("birthday")) {
            // Birthday scene; its lines use the stored name.
            TalkingNow = true;
            setView("12");
            str = "おっと…話す前に、少し時間をもらってもいいかな\n\n";
            answer.setText(str);
            if (textread) {
                // Spoken text differs from the bubble text.
                readstring = "おっと、話す前に少し時間を貰ってもいいかな？";
                speechText();
            }
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            //メッセージ設定
            int old = year - showpref("biryear");
            // Age is the current year minus the stored birth year, whether or not the birthday has
            // passed yet this year.
            words1 = yourname + "、" + old + "歳の誕生日おめでとう！\n";
            words2 = "…喜んでもらえただろうか？\n\n";
            words3 = "私から…例の歌をプレゼントしよう。\n…それでは、いくぞ？";

            words4 =
                    "ハッピーバースデー、トゥーユー。\nハッピーバースデー、トゥーユー。\nハッピーバースデー、ディア、" + yourname + "ー。" + "\nハッピーバースデー、トゥーユー。。。\n誕生日、おめでとう。";

            words5 = "…お粗末様";

            words6 = yourname + "と出会えて本当に良かった…\n可能なら、また来年も…そのまた来年も…あなたの誕生日を祝えたら嬉しく思う";
            getTalkText().setText("");
            // Lines at 9, 14, 19, 27, 47 and 52 s; the song gets 20 s.
            int intpage = 9000;
            int startpage = intpage + 5000;//14000
            int endpage = startpage + 5000;//19000
            int startpage2 = endpage + 8000;//27000
            int endpage2 = startpage2 + 20000;
            int endpage3 = endpage2 + 5000;
            handler.postDelayed(feedoutTask, 8000);
            handler.postDelayed(setImage9Task, 8500);
            handler.postDelayed(setImagefeedinTask, 8500);
            handler.postDelayed(showWords1Task, intpage);

            handler.postDelayed(feedoutTask, 13000);
            handler.postDelayed(setImage1Task, 13500);
            handler.postDelayed(setImagefeedinTask, 13500);
            handler.postDelayed(showWords2Task, startpage);

            handler.postDelayed(feedoutTask, 18000);
            handler.postDelayed(setImage204Task, 18500);
            handler.postDelayed(setImagefeedinTask, 18500);
            handler.postDelayed(showWords3Task, endpage);
            handler.postDelayed(feedoutTask, 26000);
            handler.postDelayed(setImage12Task, 26500);
            handler.postDelayed(setImagefeedinTask, 26500);
            handler.postDelayed(showWords4Task, startpage2);

            handler.postDelayed(feedoutTask, 46000);
            handler.postDelayed(setImage9Task, 46500);
            handler.postDelayed(setImagefeedinTask, 46500);
            handler.postDelayed(showWords5Task, endpage2);
            handler.postDelayed(feedoutTask, 51000);
            handler.postDelayed(setImage44Task, 51500);
            handler.postDelayed(setActionheaTask, 51500);
            handler.postDelayed(setImagefeedinTask, 51500);
            handler.postDelayed(effectinTask, 51500);
            handler.postDelayed(showWords6TaskF, endpage3);
        } else if (action.equals("アインも見つめて")) {
            // Lines every 5 s from 5 to 30 s.
            TalkingNow = true;
            setView("7");
            str = "わ、私も……見るのか…？\n\n";
            answer.setText(str);
            if (textread) {
                readstring = "わ、わたしも。。。みるのか？";
                speechText();
            }
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            //メッセージ設定
            words1 = "うう……" + yourname + "の頼みなら…\nでは…見るからな…";
            words2 = "………\n\n\n\n";
            words3 = "………\n\n………………\n\n";
            words4 = "………\n\n………………\n\n…………………………";
            words5 = "………\n\n………………\n\n…………………………うう…";
            words6 = "す…すまない……\n\nもう……心臓が……もたない……\n\n";
            getTalkText().setText("");
            int intpage = 5000;
            int startpage = intpage + 5000;
            int startpage2 = startpage + 5000;
            int startpage3 = startpage2 + 5000;
            int endpage = startpage3 + 5000;
            int endpage1 = endpage + 5000;
            handler.postDelayed(feedoutTask, 4000);
            handler.postDelayed(setImage18Task, 4500);
            handler.postDelayed(setImagefeedinTask, 4500);
            handler.postDelayed(showWords1Task, intpage);

            handler.postDelayed(feedoutTask, 9000);
            handler.postDelayed(setImage17Task, 9500);
            handler.postDelayed(setImagefeedinTask, 9500);
            handler.postDelayed(showWords2Task, startpage);

            handler.postDelayed(feedoutTask, 14000);
            handler.postDelayed(setImage21Task, 14500);
            handler.postDelayed(setImagefeedinTask, 14500);
            handler.postDelayed(showWords3Task, startpage2);

            handler.postDelayed(feedoutTask, 19000);
            handler.postDelayed(setImage30Task, 19500);
            handler.postDelayed(setImagefeedinTask, 19500);
            handler.postDelayed(showWords4Task, startpage3);

            handler.postDelayed(feedoutTask, 24000);
            handler.postDelayed(setImage27Task, 24500);
            handler.postDelayed(setImagefeedinTask, 24500);
            handler.postDelayed(setActionredTask, 24500);
            handler.postDelayed(setImagefeedinTask, 24500);
            handler.postDelayed(effectinTask, 24500);
            handler.postDelayed(showWords5Task, endpage);

            handler.postDelayed(feedoutTask, 29000);
            handler.postDelayed(setImage38Task, 29500);
            handler.postDelayed(setImagefeedinTask, 29500);
            handler.postDelayed(setActionredTask, 29500);
            handler.postDelayed(effectinTask, 29500);
            handler.postDelayed(showWords6TaskF, endpage1);
        } else if (action.equals("einbirth")) {
            // Lines at 5, 10, 22, 27, 32 and 37 s; the 12 s gap holds the second line longer.
            TalkingNow = true;
            setView("9");
            str = "覚えていてくれたんだな…";
            answer.setText(str);
            if (textread) {
                readstring = str;
                speechText();
            }
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            //メッセージ設定

            words1 = yourname + "に祝ってもらえるなんて…とても嬉しい";
            words2 = yourname + "と出会ってからの日々は…宝石のように輝いている\n…もしかしたら、いつか忘れられてしまうかもしれないけれど…";
            words3 = "…あれ？…これは";
            words4 = "変だな…すまない、" + yourname + "の前で泣くなんて……";
            words5 = "でも…悲しい訳じゃないんだ…";
            words6 = "今日まで一緒にいてくれて…誕生日も祝ってもらえて、とても嬉しいんだ…\n" + yourname + "…ありがとう、これからも一緒に居てくれ…ずっとな";
            getTalkText().setText("");
            int intpage = 5000;
            int startpage = intpage + 5000;
            int startpage2 = startpage + 12000;
            int startpage3 = startpage2 + 5000;
            int endpage = startpage3 + 5000;
            int endpage1 = endpage + 5000;
            handler.postDelayed(feedoutTask, 4000);
            handler.postDelayed(setImage41Task, 4500);
            handler.postDelayed(setImagefeedinTask, 4500);
            handler.postDelayed(showWords1Task, intpage);

            handler.postDelayed(feedoutTask, 9000);
            handler.postDelayed(setImage12Task, 9500);
            handler.postDelayed(setImagefeedinTask, 9500);
            handler.postDelayed(showWords2Task, startpage);

            handler.postDelayed(feedoutTask, 21000);
            handler.postDelayed(setImage75Task, 21500);
            handler.postDelayed(setImagefeedinTask, 21500);
            handler.postDelayed(showWords3Task, startpage2);

            handler.postDelayed(feedoutTask, 26000);
            handler.postDelayed(setImage74Task, 26500);
            handler.postDelayed(setImagefeedinTask, 26500);
            handler.postDelayed(showWords4Task, startpage3);

            handler.postDelayed(feedoutTask, 31000);
            handler.postDelayed(setImage76Task, 31500);
            handler.postDelayed(setImagefeedinTask, 31500);
            handler.postDelayed(setImagefeedinTask, 31500);
            handler.postDelayed(effectinTask, 31500);
            handler.postDelayed(showWords5Task, endpage);

            handler.postDelayed(feedoutTask, 36000);
            handler.postDelayed(setImage73Task, 36500);
            handler.postDelayed(setImagefeedinTask, 36500);
            handler.postDelayed(setActionheaTask, 36500);
            handler.postDelayed(effectinTask, 36500);
            handler.postDelayed(showWords6TaskF, endpage1);
        } else if (action.equals("一緒にお風呂")) {
            // Bath scene: lines at 10, 30, 40, 50, 60 and 70 s.
            TalkingNow = true;
            setView("7");
            str = "い、いいいい一緒に！？";
            answer.setText(str);
            if (textread) {
                readstring = "い、いいいい一緒に！？";
                speechText();
            }
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            //メッセージ設定
            words1 = "わ…わかった…だが、こっちを見るのは禁止だ…いいな？\n\n向こう…向いてくれ";
            words2 = "ガラガラ\n\nヒタヒタ\n\n";
            words3 = "おまたせ…\n背中…流すぞ\nゴシゴシ………ゴシゴシ………\n\nバシャー\n\n………\n\nはいろうか";
            words4 = "……………\n\n\n\n";
            words5 = "……………\n\n…………………………\n\n";
            words6 = "い…いい湯…だったな？\n\n………\n\n…これからも、たまにだったら…一緒に入ってもいいぞ";
            getTalkText().setText("");
            int intpage = 10000;
            int startpage = intpage + 20000;
            int startpage2 = startpage + 10000;
            int startpage3 = startpage2 + 10000;
            int endpage = startpage3 + 10000;
            int endpage1 = endpage + 10000;
            // Read by feedclear2 at 15.5 s, hiding the figure until 70 s; the face is set at 69.5
            // s.
            feedoutime = 54500;
            handler.postDelayed(feedoutTask, 9000);
            handler.postDelayed(setImage3Task, 9500);
            handler.postDelayed(setImagefeedinTask, 9500);
            handler.postDelayed(showWords1Task, intpage);

            handler.postDelayed(feedoutTask, 15000);
            handler.postDelayed(feedclear2, 15500);
            handler.postDelayed(showWords2Task, startpage);
            handler.postDelayed(showWords3Task, startpage2);
            handler.postDelayed(showWords4Task, startpage3);
            handler.postDelayed(showWords5Task, endpage);
            handler.postDelayed(setImage18Task, 69500);
            handler.postDelayed(setImagefeedinTask, 69500);
            handler.postDelayed(setActionredTask, 69500);
            handler.postDelayed(effectinTask, 69500);
            handler.postDelayed(showWords6TaskF, endpage1);
        } else if (action.equals("ma")) {
            setView(image);
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            // Like its siblings, this branch shows the answer and hands back the button, then hands
            // over to Wink.Wink1Task 1 s later, once the 500 ms fade-in is done.
            handler.postDelayed(showWordsTask, 0);
            handler.postDelayed(Wink.Wink1Task, 1000);
        } else if (action.equals("fa")) {
            // fa draws the face, shows the text at once and the effect 500 ms later, after the
            // fade-in.
            setView(image);
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            handler.postDelayed(showWordsTask, 0);
            handler.postDelayed(effectinTask, 500);
        } else {
            // Default: same as fa.
            setView(image);
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            handler.postDelayed(showWordsTask, 0);
            handler.postDelayed(effectinTask, 500);
        }
    }

	/**
	 * Builds the WHERE clause for an exact words match, doubling single quotes: it's becomes
	 * words='it''s'.
	 */
	static String convertSQL(String TALK_TEXT) {
		// シングルクォートをエスケープしてSQLに埋め込む
		String escaped = TALK_TEXT == null ? null : TALK_TEXT.replace("'", "''");
		return "words='" + escaped + "'";
	}

	/**
	 * The input box of the latest instance.
	 */
	public static EditText getTalkText() {
		return TalkText;
	}

	static void setTalkText(EditText talkText) {
		TalkText = talkText;
	}

	/**
	 * Writes a line straight into the bubble.
	 */
	static final void setWords(String str) {
		answer.setText(str);
	}

	/**
	 * Marks a reply in progress: the button is disabled and TalkingNow blocks Enter and the touch
	 * areas.
	 */
	private static void eventstart() {
		talk_action.setEnabled(false);
		TalkingNow = true; // 音声対話処理開始表明
	}

	/**
	 * Ends the reply state that eventstart began.
	 */
	private static void eventend() {
		talk_action.setEnabled(true);
		TalkingNow = false; // 音声対話完了表明
	}

	/**
	 * 辞書の書き込み状態を初期化し、TouchSwitchの値を読み込む
	 */
	private final void setDictionary() {
		writeNo = 0;

		/* タッチ部分領域の再選択 */
		touchswitch = MainActivity.showpref("touchswitch");

	}

	/** ウィンドウ番号を保存する */
	static void saveWindow(Context context, int window) {
		// Stored in its own file, window_no; loadWindow returns -1 when nothing is stored.
		SharedPreferences pref = context.getSharedPreferences("window_no", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("window", window);
		editor.commit();
	}

	public int loadWindow(Context context) {
		SharedPreferences pref = context.getSharedPreferences("window_no", Context.MODE_PRIVATE);
		return pref.getInt("window", -1);
	}

	/** 現在の日付を取得 */
	static void getdate() {
		// Fills the date and time fields from the device clock.
		Calendar cal = Calendar.getInstance();
		year = cal.get(Calendar.YEAR);
		month = cal.get(Calendar.MONTH);
		day = cal.get(Calendar.DAY_OF_MONTH);
		hour = cal.get(Calendar.HOUR_OF_DAY);
		minute = cal.get(Calendar.MINUTE);
		second = cal.get(Calendar.SECOND);
		// Text form, e.g. month 0 day 5 gives 1月5日.
		date = year + "年" + (month + 1) + "月" + day + "日　";
	}

	/**
	 * 指定した過去の日から今日までの経過年数を調べる<br>
	 * 引数は年　月　日の順番で入力するように。<br>
	 * 調べた結果はそのまま日本語に変換して出力する<br>
	 */
	static String getpastyear(int year, int month, int day) {
		// Year difference only: a year 5 back gives 5前, and a future date flips to 後の未来 with the
		// positive number.
		getdate();
		int A = MainActivity.year - year;
		int B = A;
		String S1 = "前";
		if (getpastdays(year, month, day) < 0) {
			B = -B;
			S1 = "後の未来";
		}
		getpastdays(MainActivity.year, month, day);
		return getI(B) + S1;
	}

	/** int型数値を万や億変換 */
	static String getI(int i) {
		// Splits into 億 and 万: 123456789 gives 1億2345万6789, and 12345 gives 1万2345.
		int I = i;
		String S2 = "";
		if (I >= 100000000) {
			int TEMP = I / 100000000;
			I = I - (100000000 * TEMP);
			S2 = TEMP + "億";
		}
		if (I >= 10000) {
			int TEMP = I / 10000;
			I = I - (TEMP * 10000);
			S2 += TEMP + "万";
		}
		S2 += I;
		return S2;
	}

	/**
	 * int型数値を万や億変換<br>
	 * 負の特例が付くので西暦関連のみに適用とする
	 */
	static String getY(int i) {
		// Same as getI with a 紀元前 prefix for negatives: -500 gives 紀元前500.
		int I = i;
		String S2 = "";
		if (I < 0) {
			I = -I;
			S2 = "紀元前";
		}
		if (I >= 100000000) {
			int TEMP = I / 100000000;
			I = I - (100000000 * TEMP);
			S2 += TEMP + "億";
		}
		if (I >= 10000) {
			int TEMP = I / 10000;
			I = I - (TEMP * 10000);
			S2 += TEMP + "万";
		}
		S2 += I;
		return S2;
	}

	/** 指定した過去の日から今日までの経過日数を調べる */
	static int getpastdays(int fstyear, int fstmonth, int fstday) {
		/* 経過日数の判断に必要なカレンダーインスタンスを複数用意 */
		Calendar calendar1 = Calendar.getInstance();
		// set(y, m, d) keeps the current time of day, so the difference to now is close to whole
		// days.
		Calendar calendar2 = Calendar.getInstance();
		/* 第一引数の日付を取得 */
		calendar1.set(fstyear, fstmonth, fstday);
		long long1 = calendar1.getTimeInMillis();
		/* 現在の時刻を取得 */
		long long2 = System.currentTimeMillis();
		/* 起動日を呼び出し */
		calendar2.set(pref.getInt("yearb", year), pref.getInt("monthb", month),
				pref.getInt("dayb", day));
		// Last launch date from prefs, with today's time of day.
		long a_day = calendar2.getTimeInMillis();
		/* 現在時刻が前回起動日より前なら時刻設定の変更とみなす */
		if (long2 < a_day) {
			// A clock earlier than the last launch is reported as a changed clock setting.
			dateerror = "前回起動時から時刻設定が変更されています。";
			if (a_day - long2 > 604800000L) {
				dateerror = "前回起動時から時刻設定が変更されています。";
			}
		}
		// updatemonth is 1-based; Calendar needs 0-based.
		calendar2.set(updateyear, updatemonth - 1, updateday); // 月は0始まり
		long a_day2 = calendar2.getTimeInMillis();
		if (long2 < a_day2) {
			dateerror = "タイムリープ";
		}
		// Integer division truncates toward zero: 47 hours gives 1 and -47 hours gives -1.
		long dfday = long2 - long1;
		dfday /= 1000;
		return (int) (dfday / 60 / 60 / 24);
	}

	/** 指定した過去の日から今日までの経過日数を調べる<br>キー指定 */
	static int getpastdays(String key, String month, String day) {
		// Same, with the date read from three preference keys; missing keys mean today.
		getdate();
		return getpastdays(pref.getInt(key, year), pref.getInt(month,
				MainActivity.month), pref.getInt(day, MainActivity.day));
	}

	/**
	 * 第一引数の数だけpointから引く
	 */
	static void pointminus(int num) {
		// Spends from the stored value, not the cached field, and commits at once.
		MainActivity.point = pref.getInt("point", 0);
		MainActivity.point -= num;
		MainActivity.editor.putInt("point", MainActivity.point);
		MainActivity.editor.commit();

	}

	/**
	 * Sets reply, face and action. addItemOn false makes the next readDB skip logging, after which
	 * logging is armed again.
	 */
	static void set(String newStr, String newImage, String newAction) {
		str = newStr;
		image = newImage;
		action = newAction;
		addItemOn = false;
	}

	/** sacsを設定しプリファレンスに保存する */
	static void sacs(int sac) {
		// Stores the accessory state and its preference together.
		MainActivity.sacs = sac;
		pref("sacs", MainActivity.sacs);
	}

	/** プリファレンスへの保存(オーバーロード) */
	static void pref(String name, int index) {
		// Each write commits synchronously on the calling thread.
		MainActivity.editor.putInt(name, index);
		MainActivity.editor.commit();
	}

	/** プリファレンスへの保存(オーバーロード) */
	static void pref(String name, long index) {
		MainActivity.editor.putLong(name, index);
		MainActivity.editor.commit();
	}

	/** プリファレンスへの保存(オーバーロード) */
	static void pref(String name, String index) {
		MainActivity.editor.putString(name, index);
		MainActivity.editor.commit();
	}

	/** プリファレンスへの保存(オーバーロード) */
	static void pref(String name, boolean index) {
		MainActivity.editor.putBoolean(name, index);
		MainActivity.editor.commit();
	}

	/** int object pref check*/
	static int showpref(String name) {
		// Missing keys read as 0.
		return pref.getInt(name, 0);
	}

	/** long object pref check*/
	static Long showprefL(String name) {
		return pref.getLong(name, 0);
	}

	/**
	 * タッチイベント終了に伴う諸々の再設定
	 */
	static void touchEventEnd() {
		// Touch keys are not logged; the silence counter is reset.
		addItemx = true;
		wordsearch();
		noncount = 0;
	}

	/** 日付を記憶するイベントを開始する */
	static void memorydatestart(int i) {
		// Starts entry at the year stage; memorydateC chooses which date keys wordsearch passes.
		memorydateC = i;
		dateq = 1;
	}

	/**
	 * 重要な日付を記憶する
	 */
	static void memorydate(String yearKey, String monthKey, String dayKey,
			String retryPhrase) {
		// Stages run in the order day, month, year, and each successful stage clears timetomemory,
		// so one input advances exactly one stage.
		if(texttext || dateq ==0)return;
		noncount = 0;
		timetomemory = true;
		addItemx = true;
		if (MainActivity.TALK_TEXT.equals("")) {
			dateq = dateq++;
		}

		// Empty input keeps the stored value; other text must parse as an integer.
		if (timetomemory) {
			if (!MainActivity.TALK_TEXT.equals(""))
				try {
					dateqInt = Integer.parseInt(MainActivity.TALK_TEXT);
				} catch (NumberFormatException e) {
					set("おっと…入力は半角の数字だけで頼む\n"
							+ "一旦入力は終了するから、もし変更を続けたいときは\n"
							+ retryPhrase + "からもう一度やり直してくれ", "12", "0");
					// Non-numeric text ends the entry.
					dateq = 0;
					timetomemory = false;
					
				}
		}
		// 日数入力時の数値異常処理
		if (dateq == 3 && dateqInt < 1 && timetomemory
				&& !MainActivity.TALK_TEXT.equals("") || dateq == 3
				&& dateqInt > dateqMonth && timetomemory
				&& !MainActivity.TALK_TEXT.equals("")) {
			set("すまない、数値が指定値外となっている\n"
					+ "日は1～" + dateqMonth + "(半角)で入力してくれ\n"
					+ "一旦記憶を終了する\n", "22", "0");
			// A day outside 1 to dateqMonth, set at the month stage, ends this call without
			// storing.
			timetomemory = false;
		} else {
			if (dateq == 3 && timetomemory) {
				if (MainActivity.TALK_TEXT.equals(""))
					dateqInt = pref.getInt(dayKey, 0);
				// Empty input keeps the stored day; after storing, entry ends with dateq 0.
				pref(dayKey, dateqInt);
				int month = pref.getInt(monthKey, 0) + 1;

				set("教えてくれてありがとう…\n" + pref.getInt(yearKey, 0)
						+ "年" + month + "月" + pref.getInt(dayKey, 0)
						+ "日と覚えた\n" + "修正する場合はまた" + retryPhrase + "と話しかけてくれ",
						"12", "0");
				dateq = 0;
				timetomemory = false;
			}
		}

		// 月(0要素)を格納する場合の数値異常
		if (dateq == 2 && dateqInt < 1 && timetomemory
				&& !MainActivity.TALK_TEXT.equals("") || dateq == 2
				&& dateqInt > 12 && timetomemory
				&& !MainActivity.TALK_TEXT.equals("")) {
			set("すまない、数値が指定値外となっている\n" + "月は1～12(半角)で入力してくれ", "22", "0");
			// A month outside 1 to 12 ends this call without storing.
			timetomemory = false;
		} else {
			if (dateq == 2 && timetomemory) {
				if (MainActivity.TALK_TEXT.equals(""))
					dateqInt = pref.getInt(monthKey, 0) + 1;
				// Months are entered 1 to 12 and stored 0-based: input 4 stores 3.
				pref(monthKey, dateqInt - 1);
				int month = pref.getInt(monthKey, 0) + 1;
				// 月の最大日数算出
				if (month == 2) {
					// Leap-year formula: a year divisible by 4 gives 29, unless divisible by 100
					// but not by 400. A year ending in 24 gives 29, one ending in 00 not divisible
					// by 400 gives 28, a year divisible by 400 gives 29, and one ending in 23
					// gives 28.
					int storedYear = pref.getInt(yearKey, 0);
					// 閏年判別式
					dateqMonth = 28 + (1 / (Math.floorMod(storedYear, 4) + 1))
							* (1 - 1 / (Math.floorMod(storedYear, 100) + 1)) + (1 / (Math.floorMod(storedYear, 400) + 1));
				}
				if (month == 4 || month == 6 || month == 9 || month == 11) {
					dateqMonth = 30;
				}
				if (month == 1 || month == 3 || month == 5 || month == 7
						|| month == 8 || month == 10 || month == 12) {
					dateqMonth = 31;
				}
				// 日数調整
				int i = pref.getInt(dayKey, 0);
				// Clamps the stored day to the new month: day 31 with month 4 becomes 30.
				if (i > dateqMonth) {
					i = dateqMonth;
					pref(dayKey, dateqMonth);
				}

				set(month + "月だな\n" + "次は日を教えてくれ\n1" + " - "
						+ dateqMonth + "(半角)" + pref.getInt(dayKey, 0)
						+ "日でいい場合は、何も入力せずに「話す」を押してくれ", "12",
						"0");
				dateq = 3;
				timetomemory = false;
			}
		}
		// 年を格納する場合
		if (dateq == 1 && timetomemory) {
			// 現在の年数格納
			if (MainActivity.TALK_TEXT.equals(""))
				dateqInt = pref.getInt(yearKey, 0);
			// Any integer is accepted as the year; getY shows negatives with 紀元前.
			pref(yearKey, dateqInt);

			int month = pref.getInt(monthKey, 0) + 1;
			// 聞き返し部分

			set(getY(pref.getInt(yearKey, 0)) + "年だな\n"
					+ "次は月を教えてくれ\n1" + " - 12(半角)" + month + "月のまま"
					+ "でいい場合は、何も入力せずに「話す」を押してくれ", "12", "0");
			dateq = 2;
			timetomemory = false;
		}
	}

	/** 会話の記録から「あなた」の発言を新しい方から最大50件つなげる */
	static String historycopy() {
		// Walks the log from newest to oldest and prepends, so the result is oldest first: A by
		// あなた, B by EIN, C by あなた give A,C,.
		String copy = "";
		int i = 0;
		int size = dataList.size();
		for (int count = 1; i < 50 && size - count >= 0; count++) {
			Book book = dataList.get(size - count);
			if (book.getSaid().equals("あなた")) {
				copy = book.getWords() + "," + copy;
				i++;
			}
		}
		return copy;
	}

	/**
	 * Replaces every あなた with the stored name; with no stored name the default あなた leaves the text
	 * unchanged.
	 */
	static String toYournameText(String str) {
		Pattern pat = Pattern.compile("あなた");
		Matcher matcher = pat.matcher(str);
		String yournameget = MainActivity.pref.getString("name", "あなた");
		return matcher.replaceAll(yournameget);
	}

	static String toReadingText(String str) {
		// Prepares text for speech: newlines and … become 。, ※ becomes a chime phrase, and
		// full-width spaces become 、. For example はい… followed by a newline reads as はい。。.
		String output = str;
		Pattern pat = Pattern.compile("\n");
		Matcher matcher = pat.matcher(output);
		output = matcher.replaceAll("。");
		pat = Pattern.compile("※");
		matcher = pat.matcher(output);
		output = matcher.replaceAll("。ぴんぽんぱんぽーん。");
		pat = Pattern.compile("…");
		matcher = pat.matcher(output);
		output = matcher.replaceAll("。");
		pat = Pattern.compile("　");
		matcher = pat.matcher(output);
		output = matcher.replaceAll("、");

		return output;
	}

	/** ギャラリー 呼び出し */
	private void getG() {
		// ACTION_GET_CONTENT replaces the ACTION_PICK given to the constructor; the result returns
		// under REQUEST_GALLERY.
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	/** タッチ領域の表示切り替え */
	private static void Skeleton() {
		// Hides the switch icons when the stored setting is 1, or once when the static Skeleton
		// flag is 1.
		if (MainActivity.showpref("Skeleton") == 1 || Skeleton == 1) {
			tltl1.setImageResource(R.drawable.clear);
			tlbl1.setImageResource(R.drawable.clear);
			trtr2.setImageResource(R.drawable.clear);
			trbr2.setImageResource(R.drawable.clear);
			bltl3.setImageResource(R.drawable.clear);
			// The static flag is one-shot, so the icons return on the next call.
			Skeleton = 0;
		} else {
			tltl1.setImageResource(R.drawable.touchswitch);
			tlbl1.setImageResource(R.drawable.touchswitchvoice);
			trtr2.setImageResource(R.drawable.touchswitchread);
			trbr2.setImageResource(R.drawable.touchswitchcopy);
			// The special switch icon follows SPskeleton: 1 icon, 0 clear, 2 alternate icon.
			if (SPskeleton == 1)
			{
				bltl3.setImageResource(R.drawable.touchswitch_tokusyu);
			} else if (SPskeleton == 0)
			{
				bltl3.setImageResource(R.drawable.clear);
			} else if (SPskeleton == 2) {
				bltl3.setImageResource(R.drawable.touchswitch_tokusyu_icon);
			}
		}
	}
}
