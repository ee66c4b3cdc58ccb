package jp.jalnelix.ein;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity implements
TextToSpeech.OnInitListener{

	final String TAG2 = "MainActivity";
	protected final static Handler handler = new Handler();
	static SharedPreferences pref;
	static SharedPreferences.Editor editor;
	static SQLiteDatabase db;
	static TextToSpeech tts;
	static String TALK_TEXT;
	private static EditText TalkText;
	private static Button talk_action;
	private static TextView answer;
	private static ImageView base;
	private static ImageView base1;
	private static ImageView base2;
	public static ImageView imageView;
	public static ImageView imageView2;
	private static int Skeleton = 0;
	private static int SPskeleton = 0;
	private static int touchswitch = 0;
	private static int base1image;
	private static int base2image;
	private static boolean NeedToCreate = false;
	private static boolean TalkingNow = false;
	private static String words1;
	private static String words2;
	private static String words3;
	private static String words4;
	private static String words5;
	private static String words6;
	static boolean actionnow = false;
	static String str = "未入力";
	static String subwords = "";
	static String prewords = "";
	static int event = 0;
	static String image = "";
	static List<Book> dataList;
	static boolean addItemOn = true;
	static TalkInfo list;
	static boolean fastboot = true;
	static String instantword;
	static boolean bye = false;
	static boolean dbReSet =false;
	static boolean welcomeword = true;
	static int einb = 1;
	static int SP = 0;
	static boolean namecalltest = false;
	static boolean namecalltestE = false;
	static boolean namecalldot = false;
	static boolean textread = false;
	static String readstring;
	static String readtextadd = "";
	static String readtextchange = "";
	static int year = 0;
	static int month = 0;
	static int day = 0;
	static int hour = 0;
	static int minute = 0;
	static String date = "";
	static int yearb = 0;
	static int monthb = 0;
	static int dayb = 0;
	static String dateb = "";
	static int days = 0;
	static boolean loginOK = false;
	static boolean logintalk = false;
	static boolean loginc = false;
	static int point = 0;
	static int daysc = 0;
	static int sacs = 0;
	static boolean sech = false;
	static int glasscolor = 0;

	static final Runnable searchDelayTask = new Runnable(){
		@Override
		public void run() { wordsearch(); }
	};

	@Override
	public void onInit(int status) {
		if(status == TextToSpeech.SUCCESS){
			Log.d("TestTTS", "initialized");
		}else{
			Log.e("TestTTS", "faile to initialize");
		}
	}

	public void setinstance(){
		tts = new TextToSpeech(this, this);
	}

	public void readtext(){
	}

	private void shutDown(){
		if(tts != null) tts.shutdown();
	}

	/**
	 * A second call while speech is playing stops it without speaking the new text, so calls act
	 * as a toggle.
	 */
	static void speechText(){
		String utteranceText = toReadingText(readstring);
		if(utteranceText.length() > 0){
			if(tts.isSpeaking()){
				tts.stop();
			}else{
				// QUEUE_FLUSH drops any utterance still queued.
				tts.speak(utteranceText, TextToSpeech.QUEUE_FLUSH, null);
			}
		}
	}

	private void setSpeechRate(float rate){
		if(tts != null) tts.setSpeechRate(rate);
	}

	private void setSpeechPitch(float pitch){
		if(tts != null) tts.setPitch(pitch);
	}

	private static class DBHelper extends SQLiteOpenHelper {
		public DBHelper(Context context) {
			super(context, "words.db", null, 143); }
		@Override
		public void onCreate(SQLiteDatabase db) {
			// id is the primary key, so a second row with an existing id violates the constraint.
			db.execSQL("create table if not exists words(id text primary key, "
					+ "words text, answer text, image text, action text)");
			if(dbReSet == false) NeedToCreate = true;
		}
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVrsion) {
			// Dropping the table on any version change discards every stored row; onCreate then
			// rebuilds an empty table and flags it for refilling unless dbReSet is set.
			db.execSQL("drop table if exists words"); onCreate(db);
			if(dbReSet == false) NeedToCreate = true;
		}
	}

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

	private static final Runnable setImagefeedinTask = new Runnable(){
		@Override
		public void run() {
			// One animation instance is shared by all five views, so they fade in together over
			// 500 ms.
			AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
			feedin.setDuration(500);
			imageView.startAnimation(feedin);
			imageView2.startAnimation(feedin);
			base.startAnimation(feedin);
			base1.startAnimation(feedin);
			base2.startAnimation(feedin);
		}
	};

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

	static String yourname;
	private final Runnable setDictionaryTask = new Runnable(){
		@Override
		public void run() { setDictionary();
		}
	};
	private static final Runnable showWordsTask = new Runnable(){
		@Override
		public void run() {
			// namecalltestE, loaded from preferences, keeps the name prefix on for every reply;
			// otherwise namecalltest covers a single reply and is cleared below.
			if(namecalltestE == true) namecalltest = true;
			if(namecalltest == true){
				yourname = pref.getString("name", "あなた");
				// Once namecalldot is true it stays true here, so every later prefix uses the
				// comma form until it is cleared elsewhere.
				if(namecalldot == true) str = yourname +"、"+str;
				if(namecalldot == false){str = yourname +"…"+ str;
				namecalldot =false;}
				if(namecalltestE == false) namecalltest = false;
			}
			String ku = ">"; String kai = "\n";
			// An empty input or the background request shows no echoed ">" line; the background
			// request also sets Skeleton to 1 before Skeleton() runs.
			if(TALK_TEXT.equals("") || TALK_TEXT.equals("背景を見る") ){
				ku = "";  kai = "";
				if(TALK_TEXT.equals("背景を見る")){
					TALK_TEXT ="";
					Skeleton =1;
				}
			}
			answer.setText(ku + TALK_TEXT+ kai + subwords +str);
			// " " and ">WelCome!<<" are inputs the activity posts itself, so only the reply is
			// shown, not the echo.
			if(TALK_TEXT.equals(" ") || TALK_TEXT.equals(">WelCome!<<")) answer.setText(str);
			if(textread == true){ readstring = str+readtextadd;
			// readtextchange replaces the spoken text for one reply and is then cleared.
			if(!readtextchange.equals("")) {readstring = readtextchange; readtextchange = "";}
			speechText();
			readtextadd = "";}
			subwords = "";
			getTalkText().setText("");
			Linkify.addLinks(answer, Linkify.WEB_URLS);
			Skeleton();
			eventend();
			actionnow =false;
		}
	};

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

	private static final Runnable showWords1Task = new Runnable(){
		@Override
		public void run() {
			if(textread == true){ readstring = words1;
			speechText();}
			answer.setText(words1);
		}
	};

	private static final Runnable showWords2Task = new Runnable(){
		@Override
		public void run() {
			if(textread == true){ readstring = words2;
			speechText();}
			answer.setText(words2);
		}
	};

	private static final Runnable showWords3Task = new Runnable(){
		@Override
		public void run() {
			if(textread == true){ readstring = words3;
			speechText();}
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

	private static final Runnable showWords6TaskF = new Runnable(){
		@Override
		public void run() {
			if(textread == true){ readstring = words6;
			speechText();}
			answer.setText(words6);
			eventend();
		}
	};

	private static final Runnable EndTask = new Runnable(){
		@Override
		public void run() {bye = true; }
	};

	static Runnable addItemTask = new Runnable(){
		@Override
		public void run() {
			dataList.add(new Book(instantword, "EIN"));
		}
	};

	private static final Runnable AnimationTask = new Runnable(){
		@Override
		public void run() {
			setAnimation();
		}
	};

	private static final Runnable Wink1Task = new Runnable(){
		@Override
		public void run() { Wink.Wink1();
		// The task reposts itself, so winking repeats every 16 seconds until it is removed from
		// the handler.
		handler.postDelayed(Wink1Task, 16000);
		}
	};

	private static final Runnable ProgressTask = new Runnable(){
		@Override
		public void run() { touchswitch = 1; }
	};

	static ProgressDialog progressDialog1;
	private static final Runnable EndProgressTask = new Runnable(){
		@Override
		public void run() {
			progressDialog1.dismiss();}
	};

	private InputMethodManager inputMethodManager;
	private TextView word_count = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState);

	tts = new TextToSpeech(this, this);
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

	getdate();
	yearb = pref.getInt("yearb", year);
	// getInt falls back to the current year, so yearb is 0 only if 0 was stored or year is still
	// 0; that case seeds the last date and adds a 1000-point bonus.
	if(yearb ==0){ pref("yearb", year); pref("monthb", month); pref("dayb", day);
	pref("point", showpref("point") +1000); }
	monthb = pref.getInt("monthb", month);
	dayb = pref.getInt("dayb", day);
	days = pref.getInt("days", 0);
	daysc = pref.getInt("daysc", 0);
	// month is zero-based, so it is shifted by one for display; the date checks below compare
	// against 0 for January and 11 for December.
	dateb = yearb + "年" + (monthb+1) + "月" + dayb + "日　";
	getdate();
	// Because loginOK is also forced when days is 0, the first launch counts as a login even if
	// pastdate is 0.
	int pastdate = getpastdays(yearb, monthb, dayb);
	if(pastdate != 0 || days == 0) loginOK = true;

	if(loginOK == true){
		// The streak counter daysc only advances when getpastdays returns exactly 1.
		if(pastdate ==1) { loginc = true; daysc ++; }
		logintalk = true;
		getdate();
		pref("yearb", year);
		pref("monthb", month);
		pref("dayb", day);
		point = pref.getInt("point", 100);
		// The bonus scales with the gap in days: pastdate 3 with 100 points stored gives 400.
		point = point + pastdate*100;
		editor.putInt("point", point);
		pref("days", (pref.getInt("days", 0)+1));
		days = showpref("days");
		int D = showpref("1stday");
		pref("daysc", daysc);
		loginOK = false;
		if((days ==1 && D ==0) || showpref("1styear") ==0){
			pref("ftdate", date);
			getdate();
			pref("1styear",year);
			pref("1stmonth",month);
			pref("1stday",day);}
	}
	bye = false;

	// requestFeature must run before setContentView, or the framework throws; keep it above that
	// call.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
	}
	DBHelper dbHelper = new DBHelper(this);
	db = dbHelper.getWritableDatabase();

	// NeedToCreate is only set by DBHelper inside getWritableDatabase, so this check must follow
	// that call.
	if (NeedToCreate) {
		welcomeword = false;
		new SetDictionary(this).execute("params");
		NeedToCreate = false;
	}else{
		dbReSet = false;
	}
	if(loadWindow(this) == 2){
		Intent intent = new Intent(this, Eine.class );
		startActivity( intent );
	}
	setContentView(R.layout.main);

	setTalkText((EditText)findViewById(R.id.talk_text));
	word_count = (TextView) findViewById(R.id.word_count);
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
			// The count is the number of UTF-16 chars, so a surrogate pair counts as two.
			final int cnt = s.toString().length();
			word_count.setText(String.valueOf(cnt));
		}
	};
	getTalkText().addTextChangedListener(watcher);

	setfind();

	inputMethodManager = (InputMethodManager)
			getSystemService(Context.INPUT_METHOD_SERVICE);

	if(welcomeword == true) {
		TalkText.setText(" "); if(showpref("SSS") == 1) TalkText.setText("アイン様からのお言葉");
		if(day ==1 && month == 0){

			TalkText.setText("\u3000\u3000          ");
			if(year == showpref("newyflag")) TalkText.setText("\u3000\u3000           ");
			// On the first minute of the new year the flag is not updated; the else belongs only
			// to this check.
			if (hour == 0 && minute == 0) TalkText.setText("\u3000\u3000               " );
			else pref("newyflag", year);
		}

		if(day == 31 && month == 11 ){
			TalkText.setText("\u3000\u3000            ");
			if(year == showpref("endyflag")){
				TalkText.setText("\u3000\u3000             ");
				if(hour == 23) TalkText.setText("\u3000\u3000             ");
			}
			pref("endyflag", year);
		}

		// All three stored flags must differ from today, and they are rewritten below, so the
		// greeting shows at most once until the date changes.
		if(day == showpref("birday") && month == showpref("birmonth") &&
				year != showpref("birflag") && month != showpref("birflag2") &&
				day != showpref("birflag3") ){
			TalkText.setText("\u3000         ");
			pref("birflag", year);
			pref("birflag2", month);
			pref("birflag3", day);
		}
		handler.postDelayed(searchDelayTask, 10);
		welcomeword = false;
	}
	// Static fields outlive the activity, so after a recreation the last input is replayed unless
	// it is one of these commands.
	if(!prewords.equals("") && !prewords.equals("はじめて")
			&& !prewords.equals("チュートリアル") && !prewords.equals("おやすみ")
			&& !prewords.equals(">WelCome!<<") && !prewords.equals(" ")
			&& !prewords.equals("exit") && !prewords.equals("ばいばい")
			&& !prewords.equals("バイバイ") && !prewords.equals("行ってくる")
			&& !prewords.equals("おみくじを引く") && !prewords.equals("omi3")
			&& !prewords.equals("行ってくる"))
	{	TalkingNow = false;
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
			boolean ret = false;
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				// (C) "ENTER" キーの判断
				if (keyCode == KeyEvent.KEYCODE_ENTER) {

					// While TalkingNow is true, Enter is not consumed and no search is queued.
					if(TalkingNow == false){
						Runnable saveTask = new Runnable(){
							@Override
							public void run() {list.list = dataList;
							list.save(getApplicationContext());
							// bye is set by EndTask; the save then sends the app to the background
							// and queues the welcome input three seconds later.
							if(bye == true){ moveTaskToBack(true);
							TalkText.setText(">WelCome!<<");
							handler.postDelayed(searchDelayTask, 3000);
							textread = false;
							bye = false;}
							}};
							// The list is saved three seconds after input, and the search runs
							// after 500 ms.
							handler.postDelayed(saveTask, 3000);

							MainActivity.getTalkText().setNextFocusDownId(R.id.talk_text);
							inputMethodManager.hideSoftInputFromWindow(
									getTalkText().getWindowToken(), 0);
							handler.postDelayed(searchDelayTask, 500);
							ret = true;
					}
				}
			}
			return ret;
		}
	});

	// fastboot is static, so the list file is read once per process, not on every recreation.
	if(fastboot==true){
		dataList = new ArrayList<Book>();
		list = TalkInfo.newInstance(getApplicationContext(), "list.dat");
		dataList = list.list;
	}
	fastboot = false;

	talk_action.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(final View v) {

			// Unlike the Enter key, the button searches at once and ignores TalkingNow.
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
}
