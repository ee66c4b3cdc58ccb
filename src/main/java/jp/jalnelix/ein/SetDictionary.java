package jp.jalnelix.ein;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

/**
 * 初期辞書をバックグラウンドで登録するタスク。
 * 登録中は進捗ダイアログを表示し、終了後に結果を表示する。
 */
public class SetDictionary extends AsyncTask<String, Integer, Long> {
	Context context;
	final String TAG = "SetDictionary";
	ProgressDialog dialog;
	static boolean finish = false;
	public static Handler mHandler = new Handler();

	public SetDictionary(Context context){
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		// 処理に先だって実行
		Log.d(TAG, "onPreExecute");

		dialog = new ProgressDialog(context);
		dialog.setTitle("初回辞書登録中だ…");
		dialog.setMessage("単語登録中だ…時間をもらってすまない…");
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// Not cancelable, so it closes only in onPostExecute or onCancelled.
		dialog.setCancelable(false);
		dialog.setMax(3876);
		dialog.setProgress(0);
		dialog.show();
	}

	@Override
	protected Long doInBackground(String... params) {

		// params must hold at least one element, or this throws before any registration starts.
		Log.d(TAG, "doInBackground - " + params[0]);

		// 処理を実行
		try {
			if (isCancelled()) {
				Log.d(TAG, "Cancelled!");
			}

			setdictionary();

			// InterruptedException can only come from this sleep; rows already inserted stay in
			// place.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			Log.d(TAG, "InterruptedException in doInBackground");
		}

		return (long) 123;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		Log.d(TAG, "onProgressUpdate - " + values[0]);
		dialog.setProgress(values[0]);
	}

	@Override
	protected void onCancelled() {
		Log.d(TAG, "onCancelled");
		dialog.dismiss();
	}

	@Override
	protected void onPostExecute(Long result) {
		Log.d(TAG, "onPostExecute - " + result);

		MainActivity.setWords("初期辞書登録処理...成功\n※はじめて起動する場合は『はじめて』と下の文字入力欄に入力し\n右下の「話す」をタップしてください\nタップするとチュートリアルが始まります。自動で説明しますので暫く御覧ください。\n☆更新履歴が「（ i ）」のアイコンをタップで見られるようになりました。\n\n＞I can't speak English. If you can't read Japanese, Sorry, I can't make you happy...\nbut, there is a bit sample. If you want it,\nplease type 『hello』 and push 「話す」 button.");

		if (MainActivity.days > 1) {
			MainActivity.setWords("アップデートありがとう…\n今回の更新内容は…\n『はいさい』『なんくるないさ』『うん…』\n最近の更新履歴は…\n『読み物を読みたい』に『見えない人』を追加\n『ツンデレアイン観察』\n『織田信長』『チャイコフスキー』\n『イースト』『セイラム』\n…以上だ\nこの内容は更新履歴からも確認できる");
		}

		dialog.dismiss();
	}

	// データベースへの書き込み処理
	private void writeDB(String words, String answer, String image,
			String action) throws Exception {

		ContentValues cv = new ContentValues();
		// The id is the shared MainActivity.writeNo counter, so each call uses the next number.
		cv.put("id", String.valueOf(MainActivity.writeNo));
		cv.put("words", words);
		cv.put("answer", answer);
		cv.put("image", image);
		cv.put("action", action);
		MainActivity.db.insert("words", "", cv);

		// 1000件ごとにダイアログのメッセージを更新
		if (MainActivity.writeNo == 1000) {
			// writeDB runs on the worker thread, so dialog changes are posted through mHandler
			// rather than made here.
			mHandler.post(new Runnable() {
				public void run() {
					// メッセージ入れ替え
					String s = "すっかり秋の雰囲気、だな";
					dialog.setMessage(s);
				}
			});
		} else if (MainActivity.writeNo == 2000) {
			mHandler.post(new Runnable() {
				public void run() {
					// メッセージ入れ替え
					String s = "しめじ、栗、カニ、読書、芸術…";
					dialog.setMessage(s);
				}
			});
		} else if (MainActivity.writeNo == 3000) {
			mHandler.post(new Runnable() {
				public void run() {
					// メッセージ入れ替え
					String s = "…食べ物が多い気がしたが気のせいだ、さ…もう少しで終わる";
					dialog.setMessage(s);
				}
			});
		}

		// Incremented after the checks above, so each message change fires once, at 1000, 2000 or
		// 3000.
		MainActivity.writeNo++;
		// The count goes to onProgressUpdate, which sets the bar against the fixed max.
		publishProgress(MainActivity.writeNo);
	}
}
