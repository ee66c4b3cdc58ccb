package jp.jalnelix.ein;

import android.app.Activity;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the character, the dialogue text and optional speech. Its state lives in static fields so
 * the static delayed tasks can reach it without an instance.
 */
public class MainActivity extends Activity implements TextToSpeech.OnInitListener
{
    public static ImageView imageView;
    public static ImageView imageView2;
    private static ImageView base;//背景
    private static ImageView base1;//背景1
    private static ImageView base2;//背景2
    private static TextView answer;//会話
    static int year = 0;

    static String str = "未入力";
    static String image = "";
    static String action = "0";
    private static String words1;
    private static String words2;
    private static String words3;
    private static String words4;
    private static String words5;
    private static String words6;
    static String yourname;
    private static String str1 = "";
    private static String image1 = "";
    private static boolean TalkingNow = false;
    private static int feedoutime = 0;
    static String readstring;
    static boolean textread = false;

    /**
     * Created once when the class loads and bound to the looper of that thread. Every delayed step
     * in this class is posted here, so all of them run on that one thread in order of due time.
     */
    protected static final Handler handler = new Handler();

    private static final Runnable effectoutTask = new Runnable() {
        @Override
        public void run() {
            // Fades imageeffect out over 500 ms, then clears it when the fade ends, so the clear
            // does not cut the animation short.
            AlphaAnimation feedout = new AlphaAnimation(1.0f, 0.0f);
            feedout.setDuration(500);
            imageeffect.startAnimation(feedout);
            handler.postDelayed(effectclearTask, 500);
        }
    };

    /**
     * Each set-image task wraps setView with a fixed value so it can be posted with a delay. The
     * same instance may be posted more than once in one sequence.
     */
    private static final Runnable setImage1Task = new Runnable() {
        @Override
        public void run() {
            setView("1");

        }
    };
    private static final Runnable setImage3Task = new Runnable() {
        @Override
        public void run() {
            setView("3");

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
    private static final Runnable setImage27Task = new Runnable() {
        @Override
        public void run() {
            setView("27");

        }
    };
    private static final Runnable setImage30Task = new Runnable() {
        @Override
        public void run() {
            setView("30");

        }
    };
    private static final Runnable setImage38Task = new Runnable() {
        @Override
        public void run() {
            setView("38");

        }
    };
    private static final Runnable setImage41Task = new Runnable() {
        @Override
        public void run() {
            setView("41");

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

    /**
     * Changes action at a scheduled point inside a sequence rather than when the sequence starts.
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
     * words1 is read when the task runs, not when it is posted. It must be assigned before the
     * delay expires, and a later call that reassigns it changes what this task shows. speechText()
     * takes no argument, so readstring must be set just before it.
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

    /**
     * 表情アクションを行う
     */
    private static void setAnimation() {

        // Chooses a sequence by action. No branch removes tasks posted by an earlier call, so a
        // sequence still pending keeps firing, and its show tasks display whatever the words
        // fields hold at that moment.
        if (action.equals("1") || action.equals("2")
                || action.equals("4")
                || action.equals("kyaxtu")
                || action.equals("hau")
                || action.equals("nico")
                || action.equals("来ないかな")) {
            setView(image);
            // All five layers share one 500 ms fade-in so they appear together. The same block
            // opens every branch below.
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
            // Timeline from this call: fade-out at 2.5 s, new words and fade-in at 3 s, and the
            // effect at 3.5 s, after the 500 ms fade-in has ended.
            handler.postDelayed(feedoutTask, 2500);
            handler.postDelayed(effectinTask, 3500);
            handler.postDelayed(feedinTask, 3000);
            handler.postDelayed(showWordsTask, 3000);

            image1 = "";
            str1 = "";
        } else if (action.equals("co")) {
            // Only the scripted sequences set TalkingNow; the short branches leave it as it is.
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
            words1 = "私はあなたの話した言葉から、対応する答えを検索して答える言わば「辞書」のようなアプリだ\n\n\n";
            words2 = "…残念ながら、人工知能のようにその場で考えて反応する事はできない\n\n\n\n";
            words3 = "…だが、あなたに「辛い、励まして」と言われれば答える事が出来る\nそれはあらかじめ私が答えを用意しているからだ\n\n";
            words4 = "私はそういうアプリだ…反応する言葉探しのような気持ちで遊んでもらうといいかもしれない\n\n\n\n";
            words5 = "なかなか見つからない場合もあると思うが、そういう時は『言葉のヒント』を見ると幾つかポイントが載っているから参考にして欲しい\n\nTwitter\nhttps://twitter.example/example_account もやっている、\nリクエストだけでなく、普通に話したりもしているから、よかったらフォローしてくれると…とても嬉しい\n\n幾つか『設定』もあるが…これはお好みで話しかけてみてくれ\n『おすすめ』の言葉や設定変更方法もあるから、こちらも確認してくれ…私がちょっとイメチェンしたりする\n\n…以上で説明を終了する、では…これからよろしくな";

            getTalkText().setText("");
            //台詞と表情を時間差で順に切り替える
            handler.postDelayed(feedoutTask, 9000);
            // Every step follows one pattern: the fade-out starts, and 500 ms later the image is
            // swapped, faded in and the next line shown. All delays count from this call, not from
            // the previous step.
            handler.postDelayed(setImage1Task, 9500);
            // Posted after setImage1Task with the same delay, so it runs after the swap. Messages
            // due at the same time run in the order they were posted, and swapping the order would
            // fade in the old image.
            handler.postDelayed(setImagefeedinTask, 9500);
            handler.postDelayed(showWords1Task, 9500);

            handler.postDelayed(feedoutTask, 18500);
            handler.postDelayed(setImage21Task, 19000);
            handler.postDelayed(setImagefeedinTask, 19000);
            handler.postDelayed(effectinTask, 19000);
            handler.postDelayed(showWords2Task, 19000);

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
            // feedclear follows the 500 ms fade-out. words2 to words4 then appear 4 s apart with
            // no image until 30000, when the image, the effect and words5 arrive together.
            handler.postDelayed(feedclear, 12500);
            handler.postDelayed(showWords2Task, 14000);

            handler.postDelayed(showWords3Task, 18000);

            handler.postDelayed(showWords4Task, 22000);

            handler.postDelayed(setImage21Task, 30000);
            handler.postDelayed(setImagefeedinTask, 30000);
            handler.postDelayed(effectinTask, 30000);
            handler.postDelayed(showWords5TaskF, 30000);
        } else if (action.equals("結婚式")) {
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
            handler.postDelayed(feedclear, 12500);
            handler.postDelayed(setImage74Task, 13000);
            handler.postDelayed(setImagefeedinTask, 13000);
            // Shown 1 s after image 74 appears at 13000, unlike the other steps, which swap and
            // show at once.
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
            int endpage = intpage + 30000;
            int startpage = endpage + 30000;
            int startpage2 = startpage + 30000;
            int startpage3 = startpage2 + 30000;
            int endpage1 = startpage3 + 30000;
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
            // action becomes "hea" only at 179.5 s, together with the final image, not when the
            // timer starts.
            handler.postDelayed(setActionheaTask, 179500);
            handler.postDelayed(setImagefeedinTask, 179500);
            handler.postDelayed(effectinTask, 179500);
            handler.postDelayed(showWords6TaskF, endpage1);
        } else if (action.equals("birthday")) {
            TalkingNow = true;
            setView("12");
            str = "おっと…話す前に、少し時間をもらってもいいかな\n\n";
            answer.setText(str);
            if (textread) {
                // Speech uses its own wording rather than str, so a change to the shown text must
                // be copied here by hand.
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
            // String concatenation turns a null yourname into the text "null".
            words1 = yourname + "、" + old + "歳の誕生日おめでとう！\n";
            words2 = "…喜んでもらえただろうか？\n\n";
            words3 = "私から…例の歌をプレゼントしよう。\n…それでは、いくぞ？";

            words4 =
                    "ハッピーバースデー、トゥーユー。\nハッピーバースデー、トゥーユー。\nハッピーバースデー、ディア、" + yourname + "ー。" + "\nハッピーバースデー、トゥーユー。。。\n誕生日、おめでとう。";

            words5 = "…お粗末様";

            words6 = yourname + "と出会えて本当に良かった…\n可能なら、また来年も…そのまた来年も…あなたの誕生日を祝えたら嬉しく思う";
            getTalkText().setText("");
            int intpage = 9000;
            int startpage = intpage + 5000;//14000
            int endpage = startpage + 5000;//19000
            int startpage2 = endpage + 8000;//27000
            // 27000 + 20000 gives 47000, the longest gap, left for the song line. endpage3 is
            // 52000.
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
            // Delays are 5000, 10000, 15000, 20000, 25000 and 30000, a new line every 5 s. Each
            // fade-out runs 1000 ms and each image swap 500 ms ahead of its line.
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
            // From the fifth line onward action is "red".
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
            // words2 stays up 12 s instead of 5, giving 22000, then 27000, 32000 and 37000.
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
            feedoutime = 54500;
            handler.postDelayed(feedoutTask, 9000);
            handler.postDelayed(setImage3Task, 9500);
            handler.postDelayed(setImagefeedinTask, 9500);
            handler.postDelayed(showWords1Task, intpage);

            handler.postDelayed(feedoutTask, 15000);
            // After feedclear2 no image is set until 69500, so words2 to words5 appear without a
            // swap. The image returns 500 ms before words6 at endpage1.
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
            // This branch only fades in the image and hands over to Wink.Wink1Task 1 s later, once
            // the 500 ms fade-in is done.
            handler.postDelayed(Wink.Wink1Task, 1000);
        } else if (action.equals("fa")) {
            setView(image);
            AlphaAnimation feedin = new AlphaAnimation(0.0f, 1.0f);
            feedin.setDuration(500);
            imageView.startAnimation(feedin);
            imageView2.startAnimation(feedin);
            base.startAnimation(feedin);
            base1.startAnimation(feedin);
            base2.startAnimation(feedin);
            // A 0 ms delay still queues the task, so it runs only after setAnimation returns and
            // the current message finishes.
            handler.postDelayed(showWordsTask, 0);
            // 500 ms matches the fade-in, so the effect starts once the views are fully visible.
            handler.postDelayed(effectinTask, 500);
        } else {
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
}
