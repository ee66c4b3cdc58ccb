/*
 * Fills the "words" table of MainActivity.db with a fixed starter dictionary on a background
 * thread while a horizontal progress dialog that cannot be cancelled shows on the UI thread.
 * onPreExecute builds the dialog, doInBackground runs setdictionary, and setdictionary calls
 * writeDB once per entry. Each writeDB inserts one row whose id is the shared static
 * MainActivity.writeNo, then increments that counter and publishes it, and onProgressUpdate moves
 * the bar to that value. onPostExecute hands the finish text to MainActivity.setWords and
 * dismisses the dialog, so MainActivity.db must be open and writeNo set before execute is called.
 */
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
	/**
	 * Used only to build the dialog in onPreExecute.
	 */
	Context context;
	final String TAG = "SetDictionary";
	/**
	 * Created in onPreExecute; onProgressUpdate, onCancelled, onPostExecute and the runnables
	 * posted from writeDB all dereference it, so none of them may run before onPreExecute.
	 */
	ProgressDialog dialog;
	static boolean finish = false;
	/**
	 * A no-argument Handler binds to the Looper of the thread that initialises this class; writeDB
	 * posts dialog changes through it, so that thread has to be the UI thread.
	 */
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
		dialog.setMessage(MainActivity.Hima);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		// The user cannot close the dialog while rows are being inserted; only onCancelled or
		// onPostExecute dismiss it.
		dialog.setCancelable(false);
		// The bar's maximum comes from MainActivity.HowManyWords, while progress is writeNo after
		// each insert, so the bar is full only when writeNo ends equal to that value. For example,
		// with writeNo starting at 0, the first insert reports 1.
		dialog.setMax(MainActivity.HowManyWords);
		dialog.setProgress(0);
		dialog.show();
	}

	@Override
	protected Long doInBackground(String... params) {

		// params[0] is read, so execute must be given at least one argument or this throws
		// ArrayIndexOutOfBoundsException.
		Log.d(TAG, "doInBackground - " + params[0]);

		// 処理を実行
		try {
			if (isCancelled()) {
				Log.d(TAG, "Cancelled!");
			}

			setdictionary();

			// After all inserts the thread waits one second before onPostExecute runs; an
			// interrupt is only logged and the result is still returned.
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			Log.d(TAG, "InterruptedException in doInBackground");
		}

		// The constant result is only logged in onPostExecute.
		return 123L;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		Log.d(TAG, "onProgressUpdate - " + values[0]);
		// values[0] is writeNo as published by writeDB just after its increment.
		dialog.setProgress(values[0]);
	}

	@Override
	protected void onCancelled() {
		Log.d(TAG, "onCancelled");
		// Because the dialog is not cancellable, this is the path that removes it if the task is
		// cancelled.
		dialog.dismiss();
	}

	@Override
	protected void onPostExecute(Long result) {
		Log.d(TAG, "onPostExecute - " + result);

		// This text is shown even when setdictionary stopped early, since setdictionary catches
		// its own exceptions.
		MainActivity.setWords("初期辞書登録処理...成功\n※はじめて起動する場合は『はじめて』と下の文字入力欄に入力し\n右下の「話す」をタップしてください\nタップするとチュートリアルが始まります。自動で説明しますので暫く御覧ください。\n☆更新履歴が「（ i ）」のアイコンをタップで見られるようになりました。\n\n＞I can't speak English. If you can't read Japanese, Sorry, I can't make you happy...\nbut, there is a bit sample. If you want it,\nplease type 『hello』 and push 「話す」 button.");

		// The update notice is passed to setWords after the first text only when MainActivity.days
		// is above 1.
		if (MainActivity.days > 1) {
			MainActivity.setWords("アップデートありがとう…\n今回の更新内容は…\n『はいさい』『なんくるないさ』『うん…』\n最近の更新履歴は…\n『読み物を読みたい』に『見えない人』を追加\n『ツンデレアイン観察』\n『織田信長』『チャイコフスキー』\n『イースト』『セイラム』\n…以上だ\nこの内容は更新履歴からも確認できる");
		}

		// The dialog is dismissed after the text is handed to MainActivity.
		dialog.dismiss();
	}

	// 初期辞書の登録。1行が1語
	private void setdictionary() {
		// One try block covers every insert, so the first exception from writeDB skips all
		// remaining rows, yet the task still finishes through onPostExecute.
		try {
			// 見つからない時のランダム回答
			writeDB("  ", "…すまない、その言葉はまだ知らないんだ\n『言葉のヒント』を見てもらえると助かる", "5", "？");
			// These rows and the one above share the two-space key, so one key holds several
			// answers, each with its own id from writeNo.
			writeDB("  ", "ん…？よく分からなかった…別の言い方で話しかけてくれるか？", "3", "…");
			writeDB("  ", "…ふむ、勉強不足ですまない\n『』の中の言葉なら答えられるぞ", "18", "thr");
			writeDB("  ", "あなたの話はちゃんと聞いているぞ…うまく答えられないだけなんだ", "8", "0");
			// 起動時の挨拶
			writeDB(" ", "…来てくれたんだな、あなた\n今日は何を話そうか", "9", "0");
			// The rows here use blank or marker strings as keys; a key matches only with its exact
			// spacing.
			writeDB("アイン様からのお言葉", "ふふ…よく来たな、あなた\n今日も私の話し相手になってもらおう", "12", "0");
			writeDB(">WelCome!<<", "…おかえり、あなた\nまた話しかけてくれて嬉しい", "9", "clear");
			// These keys mix ideographic spaces with different counts of ASCII spaces, and each
			// length is a separate key, so the exact number of spaces must be kept when editing.
			writeDB("\u3000\u3000          ", "あけましておめでとう、あなた\n今年もよろしく頼む…\n一緒に出かける→『初詣』", "9", "hea");
			writeDB("\u3000\u3000           ", "今日はもう会ったな…改めて、今年もよろしく頼む", "12", "0");
			writeDB("\u3000\u3000               ", "年が明けたぞ…あなたと一緒に新しい年を迎えられて嬉しい", "9", "hea");
			writeDB("\u3000\u3000            ", "今日は大晦日だな…今年も一年ありがとう、あなた", "9", "0");
			writeDB("\u3000\u3000             ", "もうすぐ今年も終わりだな…来年もよろしく頼む", "12", "0");
			writeDB("\u3000         ", "今日はあなたの誕生日だな", "12", "birthday");
			// 何度もアインと呼ばれた時
			writeDB("アイン ", "…呼んだか？", "1", "0");
			writeDB("アイン  ", "どうした、あなた", "44", "0");
			writeDB("アイン   ", "…ん？何度も呼んで、どうかしたのか", "3", "0");
			writeDB("アイン    ", "…そんなに呼ばなくても、ちゃんとここにいるぞ", "18", "0");
			writeDB("アイン     ", "うう…あまり呼ばれると…照れるじゃないか", "17", "red");
			writeDB("アイン      ", "も、もういいだろう…？", "21", "red");
			writeDB("アイン       ", "……………好きなだけ呼べばいい…私はどこにも行かない", "9", "hea");
			writeDB("イフプログラム \u3000", "…イフプログラムを起動する\nここから先は、もしもの話だ…心の準備はいいか？", "13", "0");
			writeDB("添い寝して", "そ、添い寝…か\n…少しだけだぞ\n眠くなったら『おやすみ』と言ってくれ", "17", "red");
			writeDB("おやすみ", "おやすみ、あなた…いい夢を", "9", "カーテン");
			writeDB("おやすみ ", "……おやすみ、あなた\n…今日はこのまま、隣にいるからな", "22", "blackout");
			// おみくじ
			writeDB("omi1", "【大吉】", "9", "hea");
			writeDB("omi1", "【吉】", "12", "0");
			writeDB("omi1", "【末吉】", "1", "0");
			writeDB("omi1", "【凶】", "3", "str");
			writeDB("omi2", "願い事：焦らず待てば叶う", "1", "0");
			writeDB("omi2", "待ち人：すぐ近くにいる", "9", "0");
			writeDB("omi2", "失せ物：部屋の中から出てくる", "44", "0");
			writeDB("omi3", "…結果はどうあれ、私がついているから大丈夫だ", "9", "0");
			writeDB("omi3", "…あなたと一緒なら、どんな結果でも楽しい", "12", "0");
			writeDB("omi3", "…悪い結果なら、結んで帰ろう", "3", "0");
			// いっぱいほめて
			writeDB("homete", "あなたはいつも頑張っているな…偉いぞ", "9", "0");
			writeDB("homete", "よしよし…あなたのそういうところ、私は好きだ", "17", "0");
			writeDB("homete", "今日も一日お疲れ様…あなたは本当によくやっている", "12", "0");
			// These rows store the same number in the answer and image columns.
			writeDB("hometeimage", "9", "9", "0");
			writeDB("hometeimage", "12", "12", "0");
			writeDB("hometeimage", "17", "17", "0");
			// タッチ領域ごとの反応
			writeDB("タップ ", "…髪に何かついていたか？", "44", "0");
			writeDB("タップ  ", "ん…頭を撫でてくれるのか", "17", "red");
			writeDB("タップ   ", "…目はやめてくれ、目は", "2", "0");
			writeDB("タップ    ", "手…か？…握っていてもいいぞ", "17", "hea");
			writeDB("タップ     ", "ほ、頬をつつくな…", "21", "3");
			writeDB("タップ      ", "…首元はくすぐったい", "18", "ter");
			writeDB("タップ       ", "ひざ…？座りたいのか？", "7", "？");
			writeDB("タップ        ", "…どこを触っている", "2", "str");
			writeDB("タップ         ", "腰に手を回すのは…まだ早い", "21", "red");
			writeDB("タップ          ", "…足元に何かあるのか？", "1", "…");
			writeDB("タップ           ", "裾を引っ張るな…伸びてしまう", "3", "パンプ気楼");
			writeDB("タップ            ", "腕…？組みたいのか？", "44", "thr");
			writeDB("ロングタップ ", "…そんなに髪を触って、楽しいか？", "9", "0");
			writeDB("ロングタップ  ", "ずっと撫でられていると…眠くなってしまう", "22", "hea");
			writeDB("ロングタップ   ", "…見つめ合うのは、少し恥ずかしい", "17", "hau");
			writeDB("ロングタップ    ", "ずっと手を握って…離さないつもりか？", "17", "red");
			writeDB("ロングタップ     ", "…ふにふにするな", "21", "kyaxtu");
			writeDB("ロングタップ      ", "く、くすぐったいと言っているだろう…", "21", "2");
			writeDB("ロングタップ       ", "…膝枕、してほしいのか？", "12", "hea");
			writeDB("ロングタップ        ", "…あなたという人は", "2", "4");
			writeDB("ロングタップ         ", "ぎゅっとされると…動けない", "17", "red");
			writeDB("ロングタップ          ", "…ふふ、足止めか？どこにも行かないぞ", "9", "0");
			writeDB("ロングタップ           ", "裾を掴んで…寂しいのか？", "12", "nico");
			writeDB("ロングタップ            ", "腕を組んで歩くのは…嫌いじゃない", "17", "1");
			// The touch on and off entries each use their own action string.
			writeDB("タッチをオン", "タッチ機能をオンにした…あまり変なところは触らないでくれよ？", "12", "0");
			writeDB("タッチをオフ", "タッチ機能をオフにした", "1", "0");
			// チュートリアルとサンプル
			writeDB("はじめて", "…はじめまして", "9", "co");
			writeDB("hello", "Hello... I'm EIN.\nI can't speak English well, sorry...\nBut I'm glad you came to see me. Thank you.", "9", "hea");
			// 機能の呼び出し
			writeDB("データ", "今の語録数を数えている…", "22", "データ");
			writeDB("何時", "今の時刻は…", "1", "何時");
			writeDB("何日", "今日の日付は…", "1", "何日");
			writeDB("何回", "あなたが話しかけてくれた回数は何回だ…ありがとう", "44", "何回");
			writeDB("クリスマス", "ク、クリスマスか…\n…まだ少し早いんじゃないか？", "17", "クリスマス");
			writeDB("おみくじを引く", "おみくじだな…", "1", "おみくじ");
			writeDB("ばいばい", "ああ、またな…待っているぞ", "9", "bye");
			writeDB("n", "…呼んでみただけだ", "44", "n");
			writeDB("読み物を読みたい", "読み物だな…今はまだ準備中なんだ\nもう少し待っていてくれ", "1", "読み物");
			writeDB("ステータス", "ステータスを表示する", "44", "ステータス");
			writeDB("ポイント", "ポイントを表示する", "44", "ポイント");
			writeDB("設定", "設定を表示する", "22", "設定");
			writeDB("tan", "…祝ってくれるのか？", "17", "tan");
			writeDB("あけまして", "あけまして…？", "18", "あけまして");
			writeDB("初詣", "初詣か…", "18", "あけまして分岐");
			writeDB("アイン様がお出迎え", "ふふ…次からは私が出迎えてやろう", "12", "アイン様がお出迎え");
			writeDB("アイン様にお休みいただく", "…そうか、では普段の私に戻ろう", "1", "アイン様にお休みいただく");
			writeDB("オールデフォルト", "背景も服も装飾も、全部元に戻したぞ", "1", "オールデフォルト");
			// 特殊スイッチ
			writeDB("SPoff", "特殊スイッチをオフにした", "1", "SPoff");
			writeDB("SPsns", "特殊スイッチの長押しで、SNS風表示を開くようにした", "1", "SPsns");
			writeDB("SP2sh", "特殊スイッチの長押しで、2ショットになるようにした", "1", "SP2sh");
			writeDB("SPadm", "特殊スイッチの長押しで、更新履歴を開くようにした", "1", "SPadm");
			writeDB("SP", "特殊スイッチを予備の設定にした", "1", "SP");
			writeDB("SPskeletonOff", "特殊スイッチの場所を表示した", "1", "SPskeletonOff");
			writeDB("SPskeletonOn", "特殊スイッチの場所を見えなくした", "1", "SPskeletonOn");
			writeDB("SPskeletonIcon", "特殊スイッチをアイコンで表示した", "1", "SPskeletonIcon");
			// 見た目
			writeDB("眼鏡", "眼鏡か…\n『眼鏡かけて』『眼鏡はずして』『眼鏡チェンジ』", "1", "0");
			writeDB("眼鏡かけて", "…どうだ、似合うか？", "9", "glasson");
			writeDB("眼鏡はずして", "眼鏡をはずしたぞ", "1", "glassoff");
			writeDB("眼鏡チェンジ", "眼鏡の色を変えてみた", "12", "glassC");
			writeDB("髪むすんで", "髪を結んでみた…どうかな", "17", "髪むすんで");
			writeDB("髪ほどいて", "髪をほどいたぞ", "1", "髪ほどいて");
			writeDB("ナースキャップぬいで", "ナースキャップをぬいだぞ", "1", "ナースキャップoff");
			writeDB("ナースキャップかぶって", "ナースキャップをかぶったぞ", "1", "ナースキャップon");
			writeDB("いつもの服", "いつもの服に着替えたぞ", "1", "いつもの服");
			writeDB("魔女コス", "トリックオアトリート…なんてな", "12", "魔女コス");
			writeDB("魔女コス2", "こっちの魔女服はどうだ？", "12", "魔女コス2");
			writeDB("サンタコス", "サンタの服だ…似合っているか？", "17", "サンタコス");
			writeDB("巫女", "巫女服だ…背筋が伸びるな", "9", "巫女");
			writeDB("赤色リボン", "リボンを赤色にした", "1", "赤色リボン");
			writeDB("青色リボン", "リボンを青色にした", "1", "青色リボン");
			writeDB("緑色リボン", "リボンを緑色にした", "1", "緑色リボン");
			writeDB("桃色リボン", "リボンを桃色にした", "1", "桃色リボン");
			writeDB("桃色セーター", "セーターを桃色にした", "1", "桃色セーター");
			writeDB("黒色セーター", "セーターを黒色にした", "1", "黒色セーター");
			writeDB("青色セーター", "セーターを青色にした", "1", "青色セーター");
			writeDB("黄色セーター", "セーターを黄色にした", "1", "黄色セーター");
			// 背景
			writeDB("背景さくら", "背景さくら", "background1", "さくら");
			writeDB("背景さくらを買う", "背景さくらを買う", "background2", "さくら");
			writeDB("背景さくらへ", "背景さくらへ", "background3", "さくら");
			writeDB("背景青いキラキラ", "背景青いキラキラ", "background1", "青いキラキラ");
			writeDB("背景青いキラキラを買う", "背景青いキラキラを買う", "background2", "青いキラキラ");
			writeDB("背景青いキラキラへ", "背景青いキラキラへ", "background3", "青いキラキラ");
			writeDB("背景ダーク", "背景ダーク", "background1", "ダーク");
			writeDB("背景ダークを買う", "背景ダークを買う", "background2", "ダーク");
			writeDB("背景ダークへ", "背景ダークへ", "background3", "ダーク");
			writeDB("背景ハロウィン2016へ", "背景をハロウィン2016にしたぞ", "44", "ハロウィン2016");
			writeDB("背景クリスマス2016へ", "背景をクリスマス2016にしたぞ", "44", "クリスマス2016");
			// 衣装
			writeDB("衣装学生服", "衣装学生服", "dress1", "学生服");
			writeDB("学生服を買う", "学生服を買う", "dress2", "学生服");
			writeDB("学生服へお着替え", "学生服へお着替え", "dress3", "学生服");
			writeDB("衣装冬私服", "衣装冬私服", "dress1", "冬私服");
			writeDB("冬私服を買う", "冬私服を買う", "dress2", "冬私服");
			writeDB("冬私服へお着替え", "冬私服へお着替え", "dress3", "冬私服");
			writeDB("衣装ブレザー", "衣装ブレザー", "dress1", "ブレザー");
			writeDB("ブレザーを買う", "ブレザーを買う", "dress2", "ブレザー");
			writeDB("ブレザーへお着替え", "ブレザーへお着替え", "dress3", "ブレザー");
			writeDB("衣装体操服", "衣装体操服", "dress1", "体操服");
			writeDB("体操服を買う", "体操服を買う", "dress2", "体操服");
			writeDB("体操服へお着替え", "体操服へお着替え", "dress3", "体操服");
			writeDB("衣装寝間着", "衣装寝間着", "dress1", "寝間着");
			writeDB("寝間着を買う", "寝間着を買う", "dress2", "寝間着");
			writeDB("寝間着へお着替え", "寝間着へお着替え", "dress3", "寝間着");
			writeDB("衣装警察官制服", "衣装警察官制服", "dress1", "警察官制服");
			writeDB("警察官制服を買う", "警察官制服を買う", "dress2", "警察官制服");
			writeDB("警察官制服へお着替え", "警察官制服へお着替え", "dress3", "警察官制服");
			writeDB("衣装看護師制服", "衣装看護師制服", "dress1", "看護師制服");
			writeDB("看護師制服を買う", "看護師制服を買う", "dress2", "看護師制服");
			writeDB("看護師制服へお着替え", "看護師制服へお着替え", "dress3", "看護師制服");
			writeDB("冬私服お試し", "冬私服お試し", "dress4", "冬私服お試し");
			// Here image holds a costume name with a number, and action is "0".
			writeDB("冬のお出かけ", "冬のお出かけ", "冬私服14", "0");
			writeDB("秋のお出かけ", "秋のお出かけ", "冬私服13", "0");
			writeDB("秋の着こなし", "秋の着こなし", "冬私服12", "0");
			writeDB("春の着こなし", "春の着こなし", "冬私服11", "0");
			// ウェディング
			writeDB("ドレスの準備", "ウェディングドレスの準備か…\nレンタルなら1000p『ドレスをレンタルする』\n買うなら10000p『ドレスを買う』\n…どちらでも、嬉しい", "17", "0");
			// The wedding rows put their own strings in the image column with action "0".
			writeDB("ドレスをレンタルする", "ドレスをレンタルする", "ウェディング0", "0");
			writeDB("ドレスを買う", "ドレスを買う", "ウェディング2", "0");
			writeDB("ウェディングドレスへお着替え", "ウェディングドレスへお着替え", "ウェディング3", "0");
			// 時間差で進む場面
			writeDB("結婚式の当日", "…いよいよ、だな", "57", "結婚式");
			writeDB("chu", "……………", "15", "chu");
			writeDB("タイマー", "3分だな", "12", "3mtimer");
			writeDB("誕生日を祝って", "誕生日だな", "12", "birthday");
			writeDB("アインも見つめて", "わ、私も…？", "7", "アインも見つめて");
			writeDB("einbirth", "覚えていてくれたんだな…", "9", "einbirth");
			writeDB("一緒にお風呂", "い、一緒に！？", "7", "一緒にお風呂");
			writeDB("ma", "…ふふ、なんでもない", "1", "ma");
			writeDB("fa", "…ここにいるぞ", "9", "fa");
			// 反応
			writeDB("1", "…いきなりだと驚くじゃないか", "17", "1");
			writeDB("2", "な、何をするんだ…もう", "21", "2");
			writeDB("4", "…急に驚かせないでくれ", "17", "4");
			writeDB("kyaxtu", "も、もう…びっくりしたじゃないか", "21", "kyaxtu");
			writeDB("hau", "そ、そんなに見つめないでくれ…", "17", "hau");
			writeDB("nico", "…今のは忘れてくれ", "12", "nico");
			writeDB("来ないかな", "…来てくれたんだな、待っていたぞ", "9", "来ないかな");
		} catch (Exception e) {
			// The exception is only logged; rows inserted before it stay in the table.
			Log.d(TAG, "setdictionary - " + e);
		}
	}

	// データベースへの書き込み処理
	private void writeDB(String words, String answer, String image,
			String action) throws Exception {

		// The keys become the columns id, words, answer, image and action, and id is stored as the
		// string form of writeNo.
		ContentValues cv = new ContentValues();
		cv.put("id", String.valueOf(MainActivity.writeNo));
		cv.put("words", words);
		cv.put("answer", answer);
		cv.put("image", image);
		cv.put("action", action);
		// SQLiteDatabase.insert reports a failed row by returning -1 instead of throwing, and the
		// result is not checked, so writeNo still advances.
		MainActivity.db.insert("words", "", cv);

		// 1000件ごとにダイアログのメッセージを更新
		if (MainActivity.writeNo == 1000) {
			// writeDB runs on the background thread, so the dialog message is changed by posting
			// to mHandler. Exact equality is checked before the increment, so each swap happens
			// only when the row with that id is written.
			mHandler.post(new Runnable() {
				public void run() {
					// メッセージ入れ替え
					dialog.setMessage(MainActivity.Hima2);
				}
			});
		} else if (MainActivity.writeNo == 2000) {
			mHandler.post(new Runnable() {
				public void run() {
					// メッセージ入れ替え
					dialog.setMessage(MainActivity.Hima3);
				}
			});
		} else if (MainActivity.writeNo == 3000) {
			mHandler.post(new Runnable() {
				public void run() {
					// メッセージ入れ替え
					dialog.setMessage(MainActivity.Hima4);
				}
			});
		}

		// Incrementing after the insert gives the next row the next id; for example, a row written
		// with writeNo 999 stores id "999" and then reports progress 1000.
		MainActivity.writeNo++;
		// publishProgress queues onProgressUpdate on the UI thread with the new counter value.
		publishProgress(MainActivity.writeNo);
	}
}
