package jp.jalnelix.ein;

import android.app.Activity;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All conversation state is held in static fields, so it is shared by every instance and lasts as
 * long as the process, independent of the activity lifecycle.
 */
public class MainActivity extends Activity implements TextToSpeech.OnInitListener {
    static SharedPreferences pref;
    static SharedPreferences.Editor editor;

    static SQLiteDatabase db;
    static Cursor c;

    static List<Book> dataList;

    public static ImageView imageView;
    public static ImageView imageView2;
    private static RelativeLayout background;
    private static ImageView base;
    private static ImageView base1;
    private static ImageView base2;
    private static ImageView imageeffect;

    private static int base1image;
    private static int base2image;

    private static TextView answer;

    public static ImageView picture;

    static String yourname;

    static int eincount = 0;

    // 表示に使う文字列変数
    static String TALK_TEXT;
    static String readstring;
    static String readtextadd = "";
    static String readtextchange = "";
    static String search_word = "";
    static String str = "未入力";

    private static long talkcount = 0;

    static String prewords1 = "";

    static int event = 0;// イベント用
    static String image = "";
    static String action = "0";
    private static String str1 = "";
    private static String image1 = "";
    static boolean addItemOn = true;
    static boolean addItemx = false;
    static boolean OnEINE = false;
    static boolean bye = false;
    static int einb = 1;
    private static int SPskeleton = 0;
    static int SP = 0;
    static boolean installname = false;
    static boolean namecalltest = false;
    static boolean namecalltestE = false;
    static boolean textread = false;
    static boolean textreadtest = false;
    static boolean texttext = false;
    static boolean homete = false;

    static int year = 0;
    static int month = 0;
    static int day = 0;
    static int hour = 0;
    static int minute = 0;
    static int second = 0;
    static String date = "";
    static String dateb = "";
    static int days = 0;
    static int point = 0;
    static int memorydateC = 0;
    static int sacs = 0;
    static int glasscolor = 0;

    static int noncount = 0;

    protected static final Handler handler = new Handler();

    private static final Runnable effectclearTask = new Runnable() {

        @Override
        public void run() {
            imageeffect.setImageResource(R.drawable.box_clear);
            effectback.setImageResource(R.drawable.box_clear);
        }
    };

    private static final Runnable AnimationTask = new Runnable() {

        @Override
        public void run() {
            setAnimation();
        }
    };

    /**
     * Handles one submitted input. Each rule below may overwrite str, image and action, and later
     * rules win, so their order decides the final reply.
     */
    static void wordsearch() {
        eventstart();

        picture.setImageResource(R.drawable.clear);

        try {
            TALK_TEXT = getTalkText().getText().toString();

            // Saying "アイン" repeatedly maps to distinct dictionary keys by appending spaces. The
            // first time uses one space, the second two, and so on up to seven. eincount stops at
            // 6, so the seventh and later repeats all use the seven-space key. Example: on the
            // third "アイン" in a row eincount is 2, so the key is "アイン" plus three spaces.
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

            // This key is reachable only when the stored birth year is at least 15 below the
            // current year. Example: current year minus birth year equal to 16 passes, 14 does
            // not.
            if (year - showpref("biryear") >= 15 && installname == false && TALK_TEXT.equals("イフプログラム")) {
                search_word = "イフプログラム \u3000";
            }

            // Any input other than the plain or spaced "アイン" forms restarts the space sequence
            // from one.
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

            // "おやすみ" right after "添い寝して" is looked up under a key with a trailing space, which
            // selects a different dictionary entry.
            if (prewords1.equals("添い寝して") && TALK_TEXT.equals("おやすみ")) {
                TALK_TEXT = "おやすみ ";
            }

            // search_word overrides the typed text for a single lookup and is then cleared, so it
            // never carries over to the next input.
            if (!search_word.equals("")) {
                TALK_TEXT = search_word;
                search_word = "";
            }
            str = readDB(TALK_TEXT);

            // 辞書の登録件数が足りない場合は警告を付け足す
            c = db.query("words", new String[]{"id", "words", "answer", "image", "action"}, null, null, null, null, null);
            // Fewer than 3876 rows in "words" is treated as an incomplete dictionary import, and a
            // warning is appended to whatever reply was found.
            if (3876 > c.getCount()) {
                str = str + "\n※辞書登録に失敗しています。メニューから辞書の再登録を行って下さい。\nアプリ本体を含めて20MB（多少変動します）以上の空き容量が必要です。\n何度やっても改善されない場合はご報告下さい。";
            }

            // Replies whose action is "読み物" are shown without name substitution.
            if (action.equals("読み物") == false) {
                str = toYournameText(str);
            }

        } catch (Exception e) {
            str = "※初期設定案内 辞書データの読み込みがされていないかもしれません。右上のボタンから読み込みを行ってください。\n読み込みを行っている場合は、一度アプリデータを削除してください。\n削除方法が分からない場合は、再インストールを行ってもリセットされます。";
        }

        // For these reaction actions the real answer and picture are saved in str1/image1. A short
        // interjection with its own picture is shown immediately, and noncount is reset.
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

        // SP is persisted as 0 to 4 by these actions. SPskeleton is 1 for off, 0 for on and 2 for
        // icon.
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

        if (action.equals("データ") == true || TALK_TEXT.equals("data") == true) {
            c = db.query("words", new String[]{"id", "words", "answer", "image", "action"}, null, null, null, null, null);
            str = "今の語録数は" + String.valueOf(c.getCount()) + "語だ\nまだまだ少ないが、これからも一緒に…居てくれるか？\nTwitter\nhttps://twitter.com/example_account が対応語を募集するアカウントになっている\nあるいはGoogle Playのレビュー欄でも構わない\n対応して欲しい言葉があったら、手数だがそちらにリプライで送信してくれ…";
            image = "22";
        }

        if (TALK_TEXT.equals("あ") == true) {
            c = db.query("words", new String[]{"id", "words", "answer", "image", "action"}, null, null, null, null, null);
            str = "うむ、話しかけ方はそれで大丈夫だ\n『あ』以外で指定してくれると、より幅広い反応ができると思う…まだ登録『データ』が少ないから、思うように会話は出来ないと思うが…\n『』で囲まれた単語、ここで言う『あ』や『データ』は私が知っている言葉を示している\nそのまま話す言葉として使ってもらえれば、何かしら反応が出来る\nよければ試してみてくれ";
            image = "1";
        }


        if (TALK_TEXT.equals("子供は何人居ますか") == true || TALK_TEXT.equals("子供は何人いますか") == true) {
            readtextadd = "子供を持てるのは、せいめいたいだけだぞ。作れたら、とても嬉しいがな。";
        }

        if (TALK_TEXT.equals("ヤンデレ") == true) {
            yourname = pref.getString("name", "あなた");
            readtextchange = "ああ、あなたか。\nいや？別に何も変わってないぞ、どうしたというんだ。\n\n変なこと言うんだな。。\nああ、そういえばさっき、電話帳の登録を全て抹消しておいた。\n…なぜって？必要ないだろ？あなたにはわたしが居るんだ…私が居れば必要ないさ。\n銀行のプログラムをハッキングしたから、お金の心配もいらないぞ？\n食事も、他に必要な物もぜーんぶ私が用意するから。\nあなたはずっと・・・\n\nわたしとだけおはなししてくれるよな？、、、" + yourname;
        }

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

        // Every occurrence of "何回" in the reply is replaced by the stored talk count. Example:
        // with a count of 42, "何回目" becomes "42目".
        if (action.equals("何回") == true) {
            Pattern pattern = Pattern.compile("何回");
            Matcher matcher = pattern.matcher(str);
            talkcount = showprefL("talkcount");
            String strrepeat = String.valueOf(talkcount);
            str = matcher.replaceAll(strrepeat);
            readtextchange = str;
        }

        if (action.equals("クリスマス") == true) {
            // month is zero-based here, so 11 means December. The greeting applies from the 25th
            // to the end of the month. Any other date turns the action into "red".
            if (day >= 25 && month == 11) {
                str = "メリークリスマス！\n「良いクリスマスを！」という意味らしいから…キリスト教圏では11月の終わりぐらいから使ったりするそうだ…\nそう考えると、ちょっと言うのが遅かったかな\n『クリスマス2016』…ちょっとした読み物イベント";
                action = "hea";
            } else {
                action = "red";
            }
        }

        // The fortune costs 10 points and needs at least 10 points. The three draws are
        // concatenated with newlines, and the result is also added to dataList as an "EIN" entry.
        if (action.equals("おみくじ") == true || TALK_TEXT.equals("omikuji") == true) {
            set("", "44", "ter");
            if (point > 9) {
                addItemx = true;
                pointminus(10);
                String omikuji = readDBx("omi1");
                str = "" + omikuji;
                // The picture and action in effect after the first draw are captured here and
                // reapplied with the final text.
                String imagebefore = image;
                String actionbefore = action;
                omikuji = readDBx("omi2");
                str = str + "\n" + omikuji;
                omikuji = readDBx("omi3");
                str = str + "\n" + omikuji;
                set(str + "\n残り" + point + "p", imagebefore, actionbefore);
                readtextchange = str;
                dataList.add(new Book(str, "EIN"));
            } else if (point < 10) {
                set("ポイントが足りないようだ…", "12", "0");
            }
        }

        //名前を覚える機能
        if (installname == true) {
            addItemOn = false;
            if (TALK_TEXT.equals("") == true && yourname.equals("あなた")) {
                str = "…どうした？…恥ずかしいのかな…ふふふ、まあそれもいいだろう…\nまた私に呼んで欲しい呼び方があったら、\n『名前を覚えて』と話しかけてくれ";
                image = "42";
                installname = false;
            }
            if (TALK_TEXT.equals("") == true) {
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
        // Whatever text follows the request becomes the stored name, then the flow ends and action
        // is reset to "0".
        if (installname == true) {
            // preference作成準備
            editor.putString("name", TALK_TEXT);
            // prefarenceへ編集内容を適用
            editor.commit();
            str = pref.getString("name", "あなた") + "だな…覚えたぞ\n『名前を呼んでみて』と言ってもらえたら…今私が覚えている呼び方を確認できる";
            image = "12";
            installname = false;
            action = "0";

            addItemOn = false;
        }
        // Requires installname to be false, so a request arriving while a name is already awaited
        // does not restart the flow first.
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

        if (TALK_TEXT.equals("名前を呼ぶテスト") == true) {
            yourname = pref.getString("name", "あなた");
            image = "1";
            str = yourname + "、次話しかけた言葉の返答の最初に、あなたへの呼びかけをつける\n…まあちょっとしたテスト用の動きだから、好きなように使ってくれ\nもしずっとその状態にしたかったら、『毎回呼んで』\n状態を解除する場合は『呼ばなくていいよ』と話しかけてくれ";
            namecalltest = true;
            addItemOn = false;
        }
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
        if (TALK_TEXT.equals("読み上げオン") == true || TALK_TEXT.equals("yomion")) {
            str = "読み上げオン。\n注意がある、よく聞いてくれ　\n・音声の扱いはTTSソフトに帰属します。ネットへのアップロード等が禁止の場合があります。\n・この機能はあくまでおまけです。このアプリの雰囲気に合わない場合もあります。\n・読み上げが開始されない場合『読み上げトラブル』と話しかけて下さい。\n\n　…以上だずっと読み上げをさせたいときは、この言葉を話しかけた後に『ずっと読み上げオン』と話しかけてくれ。\nエラー対策に、一度読み上げに成功しないと設定を保存しないようにするためだ。\nやめる場合は『読み上げオフ』で停止する\n『読み上げ』の内容を熟読の上ご使用してくれ";
            image = "12";
            textread = true;
            textreadtest = true;
            addItemOn = false;
        }
        // The permanent setting is only stored after "読み上げオン" has set textreadtest in this
        // session.
        if (textreadtest == true && (TALK_TEXT.equals("ずっと読み上げオン") == true || TALK_TEXT.equals("yomione") == true)) {
            str = "読み上げを停止しないかぎり続けるぞ。\n…一つ大きな注意点があるんだが…再起動時も音声が流れるから注意してくれ。\n読み上げを停止したい場合は\n『読み上げオフ』で一時的に\n『ずっと読み上げオフ』でずっと読み上げを停止する。\n例えば、『ずっと読み上げオン』の状態で、『読み上げオフ』にするとすぐに読み上げは止まる。\nだが、改めて起動した時は、最初の言葉を読み上げる\n\n『復唱して』で、あなたの言葉をオウム返しするから、そこで読み上げのテストもできるぞ";
            image = "12";
            editor.putBoolean("textread", true);
            // prefarenceへ編集内容を適用
            editor.commit();
            textread = true;
            addItemOn = false;
        }
        // Turns reading off for this session only. The stored preference keeps its value.
        if (TALK_TEXT.equals("読み上げオフ") == true || TALK_TEXT.equals("yomioff")) {
            str = "読み上げを停止する…\nこの停止は一時的だ、再起動時はまた読み上げが始まるから注意してくれ\n停止しておきたい場合は『ずっと読み上げオフ』と話しかけてくれ";
            image = "12";
            textread = false;
            addItemOn = false;
        }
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
        if (action.equals("n") == true) {

            namecalltest = true;
        }

        if (TALK_TEXT.equals("旧絵へ") == true || TALK_TEXT.equals("einbon1")) {
            str = "旧のデザインへ一時的に戻します\n注意　動作確認をしておりませんので、表示のズレ等発生することがあります。";
            image = "1";
            einb = 0;
            editor.putInt("einb", 0);
            editor.commit();
            addItemOn = false;
        }

        if (TALK_TEXT.equals("新絵へ") == true) {
            str = "新のデザインに戻します\n注意　頻繁に行うと、バグが出る可能性があります";
            image = "1";
            einb = 1;
            editor.putInt("einb", 1);
            editor.commit();
            addItemOn = false;
        }

        if (TALK_TEXT.equals("装飾") == true || TALK_TEXT.equals("sacs")) {
            set("『眼鏡』\n『アクセサリーをプレゼント』(ポイント消費)\n※注意\n現在、ここに出てくる物は同時に付けられません", "1", "0");
        }

        // sacs packs two accessories: 0 none, 1 glasses, 2 accessory, 3 both. Glasses on moves 0→1
        // and 2→3, and glasses off reverses that. Other values are left unchanged.
        if ((action.equals("glasson") == true || TALK_TEXT.equals("glasson") == true)) {
            if (sacs == 0) {
                sacs(1);
            }
            if (sacs == 2) {
                sacs(3);
            }
        }

        if ((action.equals("glassoff") == true || TALK_TEXT.equals("glassoff") == true)) {
            if (sacs == 1) {
                sacs(0);
            }
            if (sacs == 3) {
                sacs(2);
            }
        }

        // Toggles the stored glass colour. The second test still sees the old field value, so only
        // one branch writes. The field is then reloaded from the preference. Example: glasscolor 0
        // writes 1, the test for 1 still reads 0, and the reload makes the field 1.
        if ((action.equals("glassC") == true || TALK_TEXT.equals("glassC") == true)) {
            if (glasscolor == 0) {
                pref("glasscolor", 1);
            }
            if (glasscolor == 1) {
                pref("glasscolor", 0);
            }
            glasscolor = showpref("glasscolor");
        }

        if (TALK_TEXT.equals("アクセサリーをプレゼント") == true) {
            set("プレゼント、大切にさせてもらっている\n『アクセサリーつけて』『アクセサリーはずして』", "44", "ter");
            if (pref.getBoolean("sech", false) == false) {
                set("購入には300pt必要だ…\n買ってくれるのか…？\n『アクセサリーをプレゼントする』(300p消費します)", "18", "ter");
            }
        }

        // The accessory costs 300 points and is bought at most once, guarded by the "sech" flag.
        // Entry also requires the in-memory point to be above 0.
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

        // Wearing the accessory needs the "sech" purchase flag. It moves 0→2 and 1→3, keeping the
        // glasses state.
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

        // Shows Pictures/ein.jpg from public storage if present. If only the folder exists, its
        // path is shown. If the folder is missing, nothing happens.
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


        // Tying the hair moves each outfit to its ribboned variant, usually einb+1. The nurse
        // outfits pair differently: 24→26 and 25→27. Any outfit without a listed pair falls back
        // to the plain ribbon look, 2, and untying falls back to 1.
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
        // Cap off maps 25→24 and 27→26, and cap on does the reverse. Any non-nurse outfit gets a
        // hint to change into the nurse uniform first.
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

        // While in the blazer (15 or 16), ribbon and sweater colours are chosen by action. Both
        // current indices are written back to preferences on every input, whether or not a colour
        // action matched.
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
        if ((TALK_TEXT.matches("結婚式1.*") == true) || (TALK_TEXT.matches("準備はどう.*") == true) || (TALK_TEXT.matches("ドレス姿.*") == true)
                || (TALK_TEXT.matches("とても綺麗な花嫁です.*") == true) || (TALK_TEXT.matches("バージンロードへ.*") == true) || (TALK_TEXT.matches("誓いの言葉.*") == true)
                || (TALK_TEXT.matches("はい、誓います.*") == true) || (TALK_TEXT.matches("指輪の交換.*") == true) || (TALK_TEXT.matches("アインに指輪をはめる.*") == true)
                || (TALK_TEXT.matches("誓いの言葉.*") == true)) {
            // The wedding costume (einb 17) is only worn while one of these ceremony phrases is
            // typed and the dress has been rented.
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
        if (action.equals("いつもの服") == true) {
            image = "1";
            einb = 1;
            pref("einb", 1);
        }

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

        if (TALK_TEXT.equals("制服yo") == true) {
            image = "1";
            einb = 5;
            pref("einb", 5);
            pref("学生服", true);
            addItemx = true;
            set("何着も服をありがとう…正直なところ、こんな手間のかかる作業を甘えていいのかという気持ちもあるぐらいだ…\n…せめてものお礼として、あなたの作ってくれたものだから当たり前だが…ポイント消費は無しで服を着よう", "9", "ter");
        }

        if (action.equals("設定") == true || TALK_TEXT.equals("setting") == true) {
            String E1 = "error";
            String E2 = "error";
            String E3 = "error";
            String E4 = "error";

            // Outfit labels for the settings summary. An einb outside 0–27 leaves the label as
            // "error".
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

            // Two read-aloud states are shown: textread is the current session, and the "textread"
            // preference is what applies after restart.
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
            int pastday = getpastdays("1styear", "1stmonth", "1stday");
            int yeartest = pref.getInt("1styear", year);
            String pstdy = "";

            // The sign of pastday tells whether the stored first-meeting date is in the past, the
            // future or today. A future date is shown as a positive count of days ahead.
            if (pastday > 0) {
                pstdy = "と出会って" + getI(pastday) + "日になる";
            } else if (pastday < 0) {
                pastday = -pastday;
                pstdy = "と出会うのは" + getI(pastday) + "日後の未来…ということになるんだな…ふふふ";
            } else if (pastday == 0) {
                pstdy = "とは今日出会ったばかりだな";
                // Meeting "today" while more than one talk day is recorded gets a reworded line,
                // since the two values disagree.
                if (days > 1) {
                    pstdy = "とは今日出会ったばかりということになっているな…";
                }
            }
            talkcount = showprefL("talkcount");
            // The stored first month is zero-based, hence the +1 for display.
            str = "前回の起動が" + dateb + "\n" + yourname + "が話しかけてくれたのは\n合計" + days + "日で、回数は " + String.valueOf(talkcount) + " 回だ\n" + getY(yeartest) + "年" + (pref.getInt("1stmonth", month) + 1) + "月" + pref.getInt("1stday", day) + "日に、" + yourname + pstdy + "\nお話ポイント" + showpref("point") + " p（一日に100p自動付与）\n『ポイントの使い道』　『出会った日』";
            image = "44";
            action = "ter";
            addItemOn = false;
        }

        //ポイント表示
        if (action.equals("ポイント") == true) {
            str = "お話ポイントは今" + showpref("point") + " p（一日に100p自動付与）だ\n『ポイントの使い道』　『出会った日』";
            image = "44";
            action = "ter";
            addItemOn = false;
        }

        // Background shop stages are keyed by image: "background1" shows status or price,
        // "background2" buys for 300 points, and "background3" applies. In every stage action
        // holds the background name, which also serves as its purchased-flag preference key.
        if (image.equals("background1")) {
            if (pref.getBoolean(action, false) == true) {
                set("背景「" + action + "」は購入済みだ\n『背景" + action + "へ』『背景デフォルトへ』", "44", action);
            }
            if (pref.getBoolean(action, false) == false) {
                set("購入には300pt必要だ…\n買ってくれるのか…？\n『背景" + action + "を買う』(300p消費します)", "18", action);
            }
        }

        if (image.equals("background2")) {
            if (pref.getBoolean(action, false) == true) {
                set("この背景に変えるのか…？\n『背景" + action + "へ』『背景デフォルトへ』", "44", action);
            }
            if (pref.getBoolean(action, false) == false) {
                // Buying needs at least 300 points. On success the flag stored under the
                // background name is set so later stages see it as owned.
                if (showpref("point") > 299) {
                    pointminus(300);
                    set("残り" + point + "p\n\n早速…変更するか？\n『背景" + action + "へ』", "44", action);
                    pref(action, true);
                } else if (showpref("point") < 300) {
                    set("ポイントが足りないようだな\n\n", "12", "ter");
                }
            }
        }

        // The "not purchased" reply is set first and only replaced when the flag is present. The
        // change is then applied to the view and persisted.
        if (image.equals("background3")) {
            set("未購入状態となっている…\n" + "『背景" + action + "』", "18", action);
            if (pref.getBoolean(action, false) == true) {
                String kahen = "";
                String kotei = "デフォルトに戻すときは『背景デフォルトへ』と話しかけてくれ";
                kahen = "変更した";
                setbackground(action);
                pref("background", action);
                set(kahen + "\n" + kotei, "44", "hea");
            }
        }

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

        // Outfit shop stages mirror the background ones. "dress1" shows status or price, "dress2"
        // buys for 2000 points, "dress3" puts the outfit on, and "dress4" is a free trial.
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
                // Maps the purchased outfit name to its einb. The nurse uniform starts with the
                // cap on (25). An unlisted name keeps the current einb but still persists it.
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
        // Each winter-casual variant (einb 14 down to 11) needs the "冬私服" purchase flag. Otherwise
        // the "not purchased" reply set just above stays.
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
        // Buying the dress costs 10000 points and also marks it as rented, so the ceremony phrases
        // work without a separate rental.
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
        // Renting costs 1000 points and only unlocks einb 17 for the ceremony phrases above.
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

        if (TALK_TEXT.equals("オールデフォルト") == true || action.equals("オールデフォルト") == true) {
            background.setBackgroundResource(R.drawable.bluback1);
            pref("background", "デフォルト");
            einb = 1;
            pref("einb", 1);
            sacs(0);
        }

        // Costs exactly one point, read fresh from preferences, and is written back synchronously
        // with commit().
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

        // One-time grant of 1000 points. Setting "不具合修正" to 2 makes the guard false afterwards.
        if (showpref("不具合修正") <= 1) {
            String name = pref.getString("name", "あなた");
            if (TALK_TEXT.equals("日付修正")) {
                getdate();
                point = showpref("point");
                pref("point", point + 1000);
                str = "設定を初期化し、ポイントを1000pt付与しました。\nこの機能は一度だけ使えます。\nもう修正できていると思いますが、この後またポイントが付与されるかご確認下さい。\n";
                pref("不具合修正", 2);
            }
        }

        // One-time grant of 10000 points for the one stored name checked below. "個別対応" set to 1
        // blocks repeats and switches to the reply in the else branch.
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

        if (TALK_TEXT.equals("日付記録tt")) {
            str = pref.getString("ftdate", "記録がありません");
            image = "44";
            action = "hea";
            addItemOn = false;
        }

        // Moves the first-meeting and last-launch dates to one year before today and clears
        // points.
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

        // Silence handling runs only while event is 0 or 1. Once the apology phrase sets event to
        // 2, empty input no longer counts here at all. noncount counts consecutive empty inputs:
        // 3–4 give a hint, 5–6 a plea, 7 and 8 stronger lines, and 9 or more a sulk that sets
        // event to 1.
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
                // This fires after a sulk was settled by an apology and noncount was reset. The
                // first empty input afterwards (noncount 1 while event is still 1) jumps straight
                // back to the sulk by forcing noncount to 9.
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

        // Setting event to 2 takes the conversation out of the silence rules above for good.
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
            getdate();
            str = "あの…だな、ちょっと早くないか？";
            image = "18";
            action = "str";
            // Zero-based month: 0 with day up to 7 is the first week of January.
            if (month == 0 && day <= 7) {
                set("あけましておめでとう…今年もよろしくな\n一緒に出かける→『初詣』\nおみくじを引く→『おみくじ』", "9", "hea");
            }
        }

        if (action.equals("あけまして分岐") == true) {
            getdate();
            if (month == 0 && day <= 7) {
                einb = 9;
                pref("einb", einb);
                set("い…いらっしゃい…\n\nいきなり勝手に着替えてすまないな…驚かせようと思って…\n\nそ、そうだ！いつもと中身は同じだが…『おみくじを引く』で10ポイント使っておみくじが引けるぞ…\n現在" + showpref("point") + "point", "18", "red");
            }
        }

        if (TALK_TEXT.equals("誕生日おめでとう") == true || TALK_TEXT.equals("ハッピーバースデー") == true
                || TALK_TEXT.equals("birthdaytt") == true || action.equals("tan") == true) {
            getdate();
            // Zero-based month 10 with day 1 matches the birthday given in the reply text, 11月1日.
            // "birthdaytt" bypasses the date check.
            if (month == 10 && day == 1 || TALK_TEXT.equals("birthdaytt")) {
                action = "einbirth";
            } else if (month != 10 || day != 1) {
                str = "う…うむ……せっかく祝ってもらったところ悪いんだが……今日は…違うかな…？\n" +
                        "私の生まれた日は11月1日だ…\n生まれた日というか、作成に着手した日、らしいが…";
                image = "18";
                action = "str";
            }
        }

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

        // A non-empty input ends praise mode before the praise command below can turn it on again.
        // That way the command itself enables the mode, and other text leaves it.
        if (!TALK_TEXT.equals("") && homete == true) {
            homete = false;
        }

        // In praise mode, each empty input draws a random praise and its picture from the
        // dictionary.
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

        // An empty input ends echo mode before the echo step, so it is not echoed back as blank.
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

        // Placed after the echo step so the command itself receives instructions instead of being
        // echoed.
        if (TALK_TEXT.equals("復唱して")) {
            str = "次に話しかけてくれた言葉から復唱する\n何も入力せずに「話す」を押すと、復唱を終了する";
            image = "12";
            texttext = true;
        }

        // フェードアウトアニメーション
        AlphaAnimation feedout = new AlphaAnimation(1, 0);
        // The fade lasts 500 ms. The effect clear and the next display step are posted with the
        // same delay so they happen once the old images have faded.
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
            handler.postDelayed(showImageTask, 500);
            handler.postDelayed(showWordsTask, 500);

        } else {
            handler.postDelayed(AnimationTask, 500);
        }

    }
}
