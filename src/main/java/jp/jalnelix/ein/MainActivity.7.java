package jp.jalnelix.ein;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainActivity extends Activity implements TextToSpeech.OnInitListener {

	static String TALK_TEXT;
	private static RelativeLayout background;
	static Cursor c;
	static List<Book> dataList;
	static SQLiteDatabase db;
	static String instantword;
	static int noncount;
	public static ImageView picture;
	static SharedPreferences pref;
	static String search_word = "";
	private static long talkcount = 0L;
	static String prewords = "";
	static String prewords1 = "";
	static String image = "";
	static String action = "0";
	static boolean addItemOn = true;
	static boolean addItemx = false;
	static boolean installname = false;
	static boolean texttext = false;
	static boolean homete = false;
	protected static final Handler handler = new Handler();

	// EINの返答をリストに追加する
	static Runnable addItemTask = new Runnable() {
		@Override
		public void run() {
			MainActivity.dataList.add(new Book(MainActivity.instantword, "EIN"));
		}
	};

	// 音声認識と画像選択の結果を受け取る
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 0 && resultCode == RESULT_OK) {
			// 結果文字列リストを取得
			ArrayList<String> results = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Only the first recognition candidate is used.
			String resultsString = results.get(0);
			search_word = resultsString;
			wordsearch();
			noncount=0;

		}

		// Request code 1 returns a content URI, which is decoded into picture.
		if (requestCode == 1 && resultCode == RESULT_OK) {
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

		super.onActivityResult(requestCode, resultCode, data);
	}
	


	// 辞書検索
	static String readDB(String TALK_TEXT) {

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

		// Inputs of two characters or fewer skip the trimming loop and reach the fallback with no
		// match.
		if (COUNT == 0) {
			// count is the total number of characters trimmed: f come off the front and count-f
			// off the back. For a 5-character input, count 1 tries [0,4) then [1,5), and count 2
			// tries [0,3), [1,4) and [2,5).
			count = 1;

			// 一致しなければ、前後の文字を削った部分文字列で検索する
			while (COUNT == 0 && Length > 2) {
				// Keeps every trimmed substring at least two characters long.
				if ((Length - count) >= 2) {
					f = 0;
					for (; f <= count; f++) {
						if (COUNT == 0) {
							int e = count - f;

							ss = f;
							ee = Length - e;

							c = db.query("words", new String[] { "id", "words",
									"answer", "image", "action" }, convertSQL(TALK_TEXT.substring(ss, ee)), null, null, null, null);
							COUNT = c.getCount();

						}
					}
				}
				// When trimming reaches two characters with no match, COUNT is forced to 1 only to
				// end the loop. str stays "default", so the fallback below runs.
				if (COUNT == 0 && count == Length - 2) {
					COUNT = 1;
				}
				else if (COUNT > 0) {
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

		if (COUNT > 1) {
			Random r = new Random();
			// n is 0 to COUNT-1, and moveToFirst then move(n) lands on row n, so each match is
			// equally likely.
			int n = r.nextInt(COUNT);
			c.moveToFirst();
			c.move(n);
			str = c.getString(c.getColumnIndex("answer"));
			image = c.getString(c.getColumnIndex("image"));
			action = c.getString(c.getColumnIndex("action"));
			prewords = c.getString(c.getColumnIndex("words"));

		}
		// No match at any length: a random row comes from the query built for two spaces. If that
		// query returns no rows, nextInt(0) throws.
		if (str.equals("default")) {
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

		prewords1 = prewords;

		c.close();
		instantword = str;
		
		//特定の入力ではリストに追加しない。
	if     (TALK_TEXT.equals("") || installname==true ||TALK_TEXT.equals("名前を覚えて") ||
					TALK_TEXT.equals("　") || texttext==true || TALK_TEXT.equals("　") ||
					homete==true || TALK_TEXT.equals("omi3") || addItemx==true ) {addItemOn=false;addItemx=false;}

		// addItemOn is reset here, so the next call adds to the list unless it is suppressed
		// again.
		if (!addItemOn) {
			addItemOn = true;
		} else {
            dataList.add(new Book(MainActivity.TALK_TEXT, "あなた"));
            // The reply is added one second after the user's line. The task reads instantword when
            // it runs, so another readDB within that second changes which reply is added.
            handler.postDelayed(addItemTask, 1000);
            talkcount=showprefL("talkcount");
        	pref("talkcount",talkcount+1);
		}
		return str;
	}

	// リストに追加せずに辞書検索する
	static String readDBx(String TALK_TEXT) {
		// This is a one-shot flag that readDB clears after skipping the list.
		addItemx = true;
        String str =readDB(TALK_TEXT);
		return str;
	}

	//toast簡単にするやつ
	private void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

    private static void setbackground(String s) {
    	if (s.equals("デフォルト")) {background.setBackgroundResource(R.drawable.bluback1);}
    	if (s.equals("さくら")) {background.setBackgroundResource(R.drawable.back_sakura);}
    	if (s.equals("青いキラキラ")) {background.setBackgroundResource(R.drawable.back_skystar);}
    	if (s.equals("ダーク")) {background.setBackgroundResource(R.drawable.blueback);}
    	if (s.equals("ハロウィン2016")) {background.setBackgroundResource(R.drawable.back_hal2016);}
    	if (s.equals("クリスマス2016")) {background.setBackgroundResource(R.drawable.back_xmas2016);}
    }
}
