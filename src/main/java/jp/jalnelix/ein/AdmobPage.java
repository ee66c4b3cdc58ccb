/*
 * Shows a banner ad from the Google Mobile Ads SDK together with a long fixed notice and change
 * list, on a page of its own. onCreate inflates the admob layout, builds one AdView, places it in
 * the layout_ad container and starts an ad load. It then assembles the notice text line by line,
 * puts it into the ad_comment TextView and makes the web addresses in it tappable. The later
 * lifecycle callbacks only forward pause, resume and destroy to that same AdView, so onCreate must
 * have created it first, which the Activity lifecycle ensures. The page keeps no saved state.
 */
package jp.jalnelix.ein;

import android.app.Activity;
import android.os.Bundle;
import android.text.util.Linkify;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

// ========================================================
// Admob用のページ
// ========================================================
public class AdmobPage extends Activity {

	/**
	 * The one banner view for this page. It is created in onCreate and kept here so that onPause,
	 * onResume and onDestroy can forward the lifecycle to the same instance.
	 */
	AdView adView;
	/**
	 * Container from the inflated layout that receives the AdView as a child. It is only touched
	 * in onCreate, where it is looked up after setContentView.
	 */
	RelativeLayout layout_ad;
	
    /**
     * Text view for the page notice. Unlike the other two fields it is static, so one reference is
     * shared by every instance of this activity and each new onCreate overwrites it. onDestroy
     * sets it back to null.
     */
    private static TextView ad_comment; //このページの説明文と更新履歴
    
	/**
	 * Runs in two halves: first the ad is created, configured, attached and requested, then the
	 * notice string is built and shown. The ad half does not wait for the load to finish, so the
	 * text appears whether or not an ad ever arrives.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call must be made in onCreate; Activity throws SuperNotCalledException if
		// an override skips it.
		super.onCreate(savedInstanceState);
		// The layout has to be inflated before any findViewById call. Before this line the lookups
		// for layout_ad and ad_comment would return null, and the addView and setText calls below
		// would then throw a NullPointerException.
		setContentView(R.layout.admob);
        
		// 広告の表示
        adView = new AdView(this);
        // The ad unit ID and the size must both be set on the AdView before loadAd is called,
        // because the SDK needs both to make the request. The size can be set only once per view.
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
	    // BANNER is the fixed 320 by 50 dp size, so the view takes that footprint inside layout_ad
	    // whatever the screen width is.
	    adView.setAdSize(AdSize.BANNER);
        // 広告を置く場所
        layout_ad = findViewById(R.id.layout_ad); 
        // 広告取得したものを広告場所にセット！
        layout_ad.addView(adView);
        // ここで広告取得
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is built with no extra parameters. loadAd returns at once and the ad fills
        // the view later; the view was already added to its container above, so it is in place
        // when content arrives.
        adView.loadAd(adRequest);
        
        // 広告の説明文
        ad_comment = findViewById(R.id.ad_comment);
        
        // The notice is built by appending literals to this string. Each piece except the last
        // ends with a newline, so every literal shows as its own line in the TextView, and the
        // order of the appends is the order readers see from top to bottom.
        String comment_text = "";
        // First section: a short description of the page itself, running up to the blank line
        // below.
        comment_text += "※このページについて" + "\n";
        comment_text += "このページは、広告を見るためのページだ。" + "\n";
        comment_text += "普段はじゃまにならないように、別な場所に設置した…というわけだ" + "\n";
        comment_text += "一言メモなんかも更新の時に入れていこうかとも考えているから、時々チェックすると変わっているかもしれない。" + "\n";
        comment_text += "…大したものはないから、見なくても特に困らないとは思う。" + "\n";
        // An empty literal plus a newline yields a blank line. The same pattern at the other empty
        // appends separates the sections of the notice.
        comment_text += "" + "\n";
        // Support section. The next line holds a web address followed by a space; the Linkify call
        // after setText turns that address into a tappable link, and the whitespace marks where
        // the link ends.
        comment_text += "2018/8/28 『ofuse』へ登録した。50円から応援メッセージとともに支援金を贈ることができるサイトだ" + "\n";
        comment_text += "https://support.example/users/0000/ " + "\n";
        comment_text += "詳細については『ofuse』と話しかけられたとき返答できるようにしているから、参考になれば嬉しい…" + "\n";
        comment_text += "いただいたものは、機材や勉強に役立てている…" + "\n";
        comment_text += "" + "\n";
        // A headed section of short notes. Its heading is plain display text, not a marker that
        // any code looks for.
        comment_text += "～徒然事～" + "\n";
        comment_text += "SNS風モードで履歴の挙動がおかしい症状は対応保留にさせてもらっている…すまない" + "\n";
        comment_text += "" + "\n";
        comment_text += "私の利用者数が現在4100人" + "\n";
        comment_text += "総ダウンロード数が5万を超えた！うれしい…" + "\n";
        comment_text += "Twitterのフォロワー数も1100をこえて…元気をもらっている" + "\n";
        comment_text += "気軽にフォローしてくれ…反応も、私の手作業だがしている" + "\n";
        comment_text += "" + "\n";
        // Section telling readers where to send new words. The web address on the next line is
        // linked the same way as the one in the support section.
        comment_text += "新しい言葉を教えてくれるときは、" + "\n";
        comment_text += "Twitter https://social.example/sample_bot" + "\n";
        comment_text += "またはGoogle Play のレビュー欄にでも要望を出してくれ" + "\n";
        comment_text += "" + "\n";
        // From here to the end the text is a change list. Each heading is followed by one or more
        // lines, and the entries run newest first, so a new entry belongs directly above this
        // heading.
        comment_text += "ver.1.5.03" + "\n";
        comment_text += "『はいさい』『なんくるないさ』『うん…』" + "\n";
        comment_text += "ver.1.5.02" + "\n";
        comment_text += "『読み物を読みたい』へ『見えない人』を追加" + "\n";
        comment_text += "ver.1.5.01" + "\n";
        comment_text += "『ツンデレアインを観察』の反応を追加" + "\n";
        comment_text += "ver.1.5.00" + "\n";
        comment_text += "『織田信長』『チャイコフスキー』" + "\n";
        comment_text += "ver.1.4.99" + "\n";
        comment_text += "『イースト』『セイラム』" + "\n";
        comment_text += "『地震』からの一連の内容を一部修正" + "\n";
        comment_text += "ver.1.4.98" + "\n";
        comment_text += "『地震』※『ゆれた』でも同様の回答" + "\n";
        comment_text += "ver.1.4.97" + "\n";
        comment_text += "『眼鏡かけて』⇒『眼鏡チェンジ』で眼鏡の色の変更を試験的に実装" + "\n";
        comment_text += "ver.1.4.96" + "\n";
        comment_text += "『魔王』『看護師制服』を着用中『髪むすんで』で髪を結べるように" + "\n";
        comment_text += "ver.1.4.95" + "\n";
        comment_text += "『ご主人様』『ニャンサムウェア』『マッドサイエンティスト』" + "\n";
        comment_text += "ver.1.4.94" + "\n";
        comment_text += "『グラスフィラー』『擬人化』『熱中症』" + "\n";
        comment_text += "ver.1.4.93" + "\n";
        comment_text += "『せせり』『もも肉』『イケメンアインを観察』" + "\n";
        comment_text += "ver.1.4.92" + "\n";
        comment_text += "『怪談を読みたい』" + "\n";
        comment_text += "ver.1.4.90" + "\n";
        comment_text += "『ナースキャップぬいで』" + "\n";
        comment_text += "ver.1.4.89" + "\n";
        comment_text += "『衣装寝間着』『衣装婦警制服』『衣装看護師制服』" + "\n";
        comment_text += "ver.1.4.88" + "\n";
        comment_text += "『ブリュンヒルデ』『物知りだね』『ただいまのキス』" + "\n";
        comment_text += "ver.1.4.87" + "\n";
        comment_text += "『一緒に寝よう』『妹』※回答内容更新『アナスタシア』『私の事どれぐらい好きか教えて？』" + "\n";
        comment_text += "ver.1.4.86" + "\n";
        comment_text += "『葛飾北斎』『コンピューターウィルス』『ウェイトリー』" + "\n";
        comment_text += "ver.1.4.85" + "\n";
        comment_text += "『クリスマス2017』『サンタクロース』" + "\n";
        comment_text += "名前の記憶開始のキーワードへ、言葉が微妙に違うものも追加" + "\n";
        comment_text += "ver.1.4.84" + "\n";
        comment_text += "『可愛い』※反応を追加『着替え』『しゅきしゅきびーむ』" + "\n";
        comment_text += "ver.1.4.83" + "\n";
        comment_text += "『服』等で『クローゼット』への案内をするよう追加『衣装』『着替えを手伝う』" + "\n";
        comment_text += "ver.1.4.82" + "\n";
        comment_text += "『いっぱいほめて』で名前を呼べるよう修正、バリエーション追加" + "\n";
        comment_text += "実行中にアインが拗ねてしまう事がある不具合を修正" + "\n";
        comment_text += "『背景ハロウィン2016へ』を設定した状態で再起動した際、背景がクリスマス2016になる不具合を修正" + "\n";
        comment_text += "ver.1.4.81" + "\n";
        comment_text += "『いっぱいほめて』と話しかけられると、いっぱいほめます" + "\n";
        comment_text += "ver.1.4.80" + "\n";
        comment_text += "『イフプログラム』の『▼テレビ』からの派生を追加。タッチした時の反応を少し追加" + "\n";
        comment_text += "ver.1.4.79" + "\n";
        comment_text += "『寒くない？』『お腹すいてない？』『パライソ』『アインの誕生日』タッチした時の反応を少し追加" + "\n";
        comment_text += "ver.1.4.78" + "\n";
        comment_text += "『衣装体操服』追加" + "\n";
        comment_text += "ver.1.4.76" + "\n";
        comment_text += "『結婚しよう』からの派生追加" + "\n";
        comment_text += "ver.1.4.75" + "\n";
        comment_text += "『衣装ブレザー』の色を変えられる『ブレザー色変』を追加" + "\n";
        comment_text += "ver.1.4.74" + "\n";
        comment_text += "『こんばんは』からの派生を追加" + "\n";
        comment_text += "ver.1.4.73" + "\n";
        comment_text += "挨拶からの分岐を追加" + "\n";
        comment_text += "『衣装ブレザー』を追加" + "\n";
        comment_text += "バグの修正" + "\n";
        comment_text += "『イフプログラム』の選択肢を追加" + "\n";
        comment_text += "※念のため年齢制限しているため、" + "\n";
        comment_text += "『誕生日を覚えて』にて年齢入力必須" + "\n";
        comment_text += "ver.1.4.72" + "\n";
        comment_text += "『シュークリーム』『甘いもの』" + "\n";
        comment_text += "『カブトガニ』『弾幕』" + "\n";
        comment_text += "ver.1.4.71" + "\n";
        comment_text += "『ゴールデンウィーク』の分岐追加" + "\n";
        comment_text += "『特殊表示』で特殊スイッチが可視化できるようになりました" + "\n";
        comment_text += "ver.1.4.70" + "\n";
        comment_text += "『ゴールデンウィーク』" + "\n";
        comment_text += "特殊スイッチの位置を変更" + "\n";
        comment_text += "→アインの胸のラインの高さへ" + "\n";
        comment_text += "ボタンが被り、アドレスがタップ出来なくなっていたための修正です。" + "\n";
        comment_text += "ご利用いただいていた方には不便をおかけします。" + "\n";
        comment_text += "ver.1.4.69" + "\n";
        comment_text += "『添い寝して』から『おやすみ』と話しかけることで反応が変化" + "\n";
        comment_text += "『ベートーベン』『モーツァルト』" + "\n";
        comment_text += "ver.1.4.68" + "\n";
        comment_text += "『ハシビロコウ』『爆弾』『耳』" + "\n";
        comment_text += "ver.1.4.67" + "\n";
        comment_text += "『サバンナ』『サーバルキャット』『アライグマ』" + "\n";
        comment_text += "ver.1.4.66" + "\n";
        comment_text += "『UFO』『握手』『エリザベート』" + "\n";
        comment_text += "ver.1.4.65" + "\n";
        comment_text += "『背景を見る』でアインを消して背景を見られるように変更" + "\n";
        comment_text += "『特殊スイッチ』を追加" + "\n";
        comment_text += "『背景クリスマス2016』へ作品を追加" + "\n";
        comment_text += "ver.1.4.64" + "\n";
        comment_text += "『ヤンデレアインを観察』の分岐を追加" + "\n";
        comment_text += "ver.1.4.63" + "\n";
        comment_text += "バグ修正" + "\n";
        comment_text += "ver.1.4.62" + "\n";
        comment_text += "『クローゼット』へ服追加" + "\n";
        comment_text += "使用時期が限定されている言葉の設定変更" + "\n";
        comment_text += "『ステータス』から言葉を話した回数をカウントするように設定" + "\n";
        comment_text += "※特殊な回答が用意されている言葉等、一部の言葉はカウントしません" + "\n";
        comment_text += "ver.1.4.61" + "\n";
        comment_text += "『クリスマス2016』" + "\n";
        comment_text += "ver.1.4.60" + "\n";
        comment_text += "『背景クリスマス2016』『どれがいい？』『しゃっくり』" + "\n";
        comment_text += "ver.1.4.59" + "\n";
        comment_text += "『衣装学生服』着用時に『髪むすんで』が併用できるよう変更" + "\n";
        comment_text += "『アインを観察』より、『人をダメにするアインを観察』を追加" + "\n";
        comment_text += "ver.1.4.58" + "\n";
        comment_text += "ツーショット機能を使用時、スイッチを非表示にするよう変更" + "\n";
        comment_text += "メニューから「メニューボタンの透明化」より、スイッチを透明化できるようになりました" + "\n";
        comment_text += "『ツーショット機能』から、ツーショット機能の説明が見られます" + "\n";
        comment_text += "『パンナコッタ』『フライパン』『パンチ』" + "\n";
        comment_text += "ver.1.4.57" + "\n";
        comment_text += "「メニュー」のボタンより、なんちゃって2ショット機能のβ版を実装" + "\n";
        comment_text += "ver.1.4.56" + "\n";
        comment_text += "不具合修正が主です。学生服が3000pt以上無いと購入できない不具合を修正" + "\n";
        comment_text += "ver.1.4.55" + "\n";
        comment_text += "『クローゼット』から、変更できる服の一覧が見られるようになりました" + "\n";
        comment_text += "『衣装学生服』を追加(2000pt消費)" + "\n";
        comment_text += "ver.1.4.54" + "\n";
        comment_text += "辞書登録時のメッセージが変化するようになりました" + "\n";
        comment_text += "辞書登録後のメッセージが初日以降別のメッセージが表示されるように変更" + "\n";
        comment_text += "ver.1.4.53" + "\n";
        comment_text += "辞書登録の方式を変更" + "\n";
        comment_text += "『目隠し』" + "\n";
        comment_text += "ver.1.4.52" + "\n";
        comment_text += "『アイン』と連続で何度も呼び続けると…" + "\n";
        comment_text += "『アインストール』『かたつむり』『アイザック』『しんどい』" + "\n";
        comment_text += "ver.1.4.51" + "\n";
        comment_text += "『夜』『朝日』『ダイエット』『かに』" + "\n";
        comment_text += "『知らなかった』『カード』『好きなゲーム』『好きな歌』" + "\n";
        comment_text += "『暖めて』→『暖かい』" + "\n";
        comment_text += "ver.1.4.50" + "\n";
        comment_text += "『おみくじ』(1回10p消費します)" + "\n";
        comment_text += "ポイントの追加がされない不具合を修正" + "\n";
        comment_text += "『日付修正』で1000p追加されますので、増えなかった分はそちらで補填させていただきます" + "\n";
        comment_text += "※どなたでも利用可能です" + "\n";
        comment_text += "ver.1.4.49" + "\n";
        comment_text += "『オールデフォルト』で服の状態がいつもの服で保存されていない不具合を修正" + "\n";
        comment_text += "眼鏡やアクセサリーも外れた状態になるように変更" + "\n";
        comment_text += "『神戸弁』『熊本弁』『広島弁』『京都弁』" + "\n";
        comment_text += "『好きって言って』 『戦隊』『デネブ』『タスク』『素数』" + "\n";
        comment_text += "ver.1.4.47" + "\n";
        comment_text += "『トリックオアトリート』の分岐で『お菓子を上げる』となっていたところを『お菓子上げる』に修正" + "\n";
        comment_text += "11/1のみ反応する、とある言葉の動きを修正" + "\n";
        comment_text += "ver.1.4.46" + "\n";
        comment_text += "『ハロウィン2016』" + "\n";
        comment_text += "ver.1.4.45" + "\n";
        comment_text += "タッチ機能を使用した時、会話履歴に言葉が追加されなくなるバグを修正" + "\n";
        comment_text += "『パンプキン』『蝙蝠』『魔女』" + "\n";
        comment_text += "ver.1.4.44" + "\n";
        comment_text += "SDカードへの移動を可能に" + "\n";
        comment_text += "※試験運用中。問題ありましたらご報告お願い致します。" + "\n";
        comment_text += "ver.1.4.43" + "\n";
        comment_text += "文中の「あなた」が覚えた名前で呼ばれるように変更" + "\n";
        comment_text += "読み上げ時、改行等でも間を持って読み上げが行われるように" + "\n";
        comment_text += "『一緒にお風呂』『誕生石』『嵐』『台風』『アンクレット』" + "\n";
        comment_text += "『お姫様』『死んデレ』『怒って』『泣いて』" + "\n";
        comment_text += "『包丁』『鰹』『タコ』『イカ』" + "\n";
        comment_text += "『妹アインを観察』『お姉ちゃんアインを観察』へ、" + "\n";
        comment_text += "それぞれ姉・妹のパターン追加" + "\n";
        comment_text += "『先輩アインを観察』を追加" + "\n";
        comment_text += "『アイン』と呼びかけた時、反応しなかったバグを修正" + "\n";
        comment_text += "ver.1.4.42" + "\n";
        comment_text += "『アインを観察』へ『妹アインを観察』『お姉ちゃんアインを観察』を追加" + "\n";
        comment_text += "『蟻』『胡桃』" + "\n";
        comment_text += "ver.1.4.41" + "\n";
        comment_text += "『もふもふして』" + "\n";
        comment_text += "「会話履歴コピー」機能追加" + "\n";
        comment_text += "匿名リクエストフォームを開設しました" + "\n";
        comment_text += "「会話履歴コピー」ボタンをタップでリンクを表示します" + "\n";
        comment_text += "コピーしたものをフォームに貼り付けでそのままリクエストしていただけます" + "\n";
        comment_text += "ver.1.4.40" + "\n";
        comment_text += "音声入力機能追加" + "\n";
        comment_text += "音声読み上げをボタン入力でも切り替えられる用にボタン追加" + "\n";
        comment_text += "タッチ切替操作をロングタップに変更" + "\n";
        comment_text += "ver.1.4.39" + "\n";
        comment_text += "『猫語』『秋』『抱き寄せる』" + "\n";
        comment_text += "ver.1.4.38" + "\n";
        comment_text += "タッチの反応を追加。" + "\n";
        comment_text += "『押し倒す』" + "\n";
        comment_text += "『アインを観察』の『中二病アインを観察』にパターン追加" + "\n";
        comment_text += "『女王様アインに罵られたい』に機能追加" + "\n";
        comment_text += "ver.1.4.36" + "\n";
        comment_text += "タップ操作のオンオフ切り替えボタンを設置" + "\n";
        comment_text += "ver.1.4.35" + "\n";
        comment_text += "タップ操作で触れられる場所を細分化。タップとロングタップで反応が変わります。" + "\n";
        comment_text += "ver.1.4.34" + "\n";
        comment_text += "タップ操作でアインに触れられるようになりました" + "\n";
        comment_text += "ver.1.4.33" + "\n";
        comment_text += "『背景を買う』で背景が変更できるようになりました" + "\n";
        comment_text += "ver.1.4.32" + "\n";
        comment_text += "幾つかの誤字・バグの修正" + "\n";
        comment_text += "ver.1.4.31" + "\n";
        comment_text += "『おすすめ』から、更新履歴からさらに選りすぐった言葉を記載" + "\n";
        comment_text += "『女王様アインに罵られたい』に分岐を追加" + "\n";
        // The notice is hard-coded rather than read from string resources, so this English line
        // and every Japanese line show unchanged whatever the device language is.
        comment_text += "Add 『hello』 sample #English" + "\n";
        comment_text += "ver.1.4.30" + "\n";
        comment_text += "『女王様アインに罵られたい』" + "\n";
        comment_text += "ver.1.4.29" + "\n";
        comment_text += "『見つめる』の分岐に『アインも見つめて』を追加" + "\n";
        comment_text += "『ステータス』で表示されていた出会った日からの年数が0と表示されてしまう事象の修正" + "\n";
        comment_text += "ver.1.4.28" + "\n";
        comment_text += "『誕生日を覚えて』→覚えさせておくと当日起動したときに…" + "\n";
        comment_text += "祝ってもらうのが待ちきれない人は『誕生日を祝って』" + "\n";
        comment_text += "ver.1.4.27" + "\n";
        comment_text += "『可愛い責め』『ヤンデレアインを観察』※要望により追加" + "\n";
        comment_text += "『EMT』" + "\n";
        comment_text += "『タイマー』でラーメンタイマーが使えるようになりました" + "\n";
        comment_text += "ver.1.4.26" + "\n";
        comment_text += "『べたべたする』『くっつく』『すりすり』『やめない』『ほどほどにする』『すりすりすり』" + "\n";
        comment_text += "ver.1.4.25" + "\n";
        comment_text += "『甘える』" + "\n";
        comment_text += "『ポイントの使い道』を追加" + "\n";
        comment_text += "『出会った日』から出会った日の設定を追加" + "\n";
        comment_text += "『ステータス』で出会ってからの日数を表示" + "\n";
        comment_text += "ver.1.4.24" + "\n";
        comment_text += "『何時』『何日』" + "\n";
        comment_text += "ポイントの要素を試験導入『ステータス』" + "\n";
        comment_text += "ver.1.4.23" + "\n";
        comment_text += "★『アインを観察』※回答複数あり" + "\n";
        comment_text += "『褒めて』(『試験がある』から)" + "\n";
        comment_text += "『○○○する』（下記『ねえねえ』からのルート）" + "\n";
        comment_text += "ver.1.4.22" + "\n";
        comment_text += "『一緒に食べよう』『何食べたい』" + "\n";
        comment_text += "『あーん』『食べさせて』『美味しい』" + "\n";
        comment_text += "『ねえねえ』→『○○○するぞ』（○にそれぞれ一文字）" + "\n";
        comment_text += "ver.1.4.21" + "\n";
        comment_text += "『聞いてた？』『バール』" + "\n";
        comment_text += "読み上げありの状態で" + "\n";
        comment_text += "『ヤンデレ』『ヤンデレアインを観察』『子供は何人居ますか』" + "\n";
        comment_text += "の反応を更新" + "\n";
        comment_text += "ver.1.4.20" + "\n";
        comment_text += "『耳かき』『耳かきする』" + "\n";
        comment_text += "『猫耳』『犬耳』" + "\n";
        comment_text += "ver.1.4.19" + "\n";
        comment_text += "『設定』で設定の一覧を見られるようになりました。" + "\n";
        comment_text += "『読み上げ』の設定が上手く行かない時のトラブルシューティングを追加しました。" + "\n";
        comment_text += "『Twitter』でアインのTwitterアカウントへ飛べるようになりました。" + "\n";
        comment_text += "フォロワー募集中です！Twitterでもアインがお話相手になりますのでよろしければ是非。" + "\n";
        comment_text += "ver.1.4.18" + "\n";
        comment_text += "『眼鏡』『髪』" + "\n";
        comment_text += "ver.1.4.17" + "\n";
        comment_text += "『ヤンデレアインを観察』※数種『向日葵』『チューリップ』" + "\n";
        comment_text += "『復唱して』で話しかけたことを復唱します。何も入れずに話すボタンを押すと終了します。" + "\n";
        comment_text += "『読み上げ』のテストにどうぞ" + "\n";
        comment_text += "ver.1.4.16" + "\n";
        comment_text += "『博多弁』※数種『ハロー注意報』『なでる』" + "\n";
        comment_text += "『ひと狩りいこうぜ』『顔を撫でる』『なでなでして』" + "\n";
        comment_text += "ver.1.4.15" + "\n";
        comment_text += "外部の読み上げソフト「TTS」と連携し、回答の読み上げ機能がつきました" + "\n";
        comment_text += "少々初期準備が必要ですので、『読み上げ』で読み上げを開始する方法をアインが説明します" + "\n";
        comment_text += "『名前を呼ぶテスト』の状態が『毎回呼んで』でずっと続くようになりました" + "\n";
        comment_text += "この二つを同時にオンにすると…" + "\n";
        comment_text += "ver.1.4.14" + "\n";
        comment_text += "『名前を覚えて』で名前を覚えられるようになりました" + "\n";
        comment_text += "『名前を呼ぶテスト』で試験的な動きをつけてみました" + "\n";
        comment_text += "※使用例　『名前を呼ぶテスト』→『大好き』" + "\n";
        comment_text += "ver.1.4.13" + "\n";
        comment_text += "『イタリア』『台湾』『ジト目』『ジト目可愛い』" + "\n";
        comment_text += "『いきなり抱きしめる』『ねえねえ』" + "\n";
        comment_text += "ver.1.4.12" + "\n";
        comment_text += "新しい絵へ差し替えました" + "\n";
        comment_text += "『旧絵へ』『新絵へ』で絵の切り替えが出来ます（ベータ版）" + "\n";
        comment_text += "新しい言葉ではないですが、新しい表情になった言葉" + "\n";
        comment_text += "『ハグ』『腕枕して』『ヤンデレ』『可愛い』" + "\n";
        comment_text += "ver.1.4.11" + "\n";
        comment_text += "『もふもふ』『もふもふしたい』『ずっともふもふしていたい』『もふもふする』" + "\n";
        comment_text += "通常会話画面からもこのページが表示できるようになりました" + "\n";
        comment_text += "ver.1.4.10" + "\n";
        comment_text += "『見つめる』『試験がある』『携帯』" + "\n";
        comment_text += "ver.1.4.09" + "\n";
        comment_text += "『告白』『サイズ』『結婚する』『手』『脇腹』" + "\n";
        comment_text += "『ベテルギウス』『ロマネコンティ』" + "\n";
        comment_text += "ver.1.4.08" + "\n";
        comment_text += "『どうしても○○してほしい』でアインからの○○（実際は文字が入ります）をかけた言葉探しを追加" + "\n";
        comment_text += "ver.1.4.07" + "\n";
        comment_text += "『キスしたい』『口付け』『接吻』『店員』" + "\n";
        comment_text += "起動時にアインから話しかける言葉がランダムに変更されるようになりました" + "\n";
        comment_text += "ver.1.4.06" + "\n";
        comment_text += "『添い寝して』『後ろから抱きしめる』『放さない』" + "\n";
        comment_text += "『こっち向いて』『柔らかい』『巫女』『浴衣』『左前』" + "\n";
        comment_text += "『AI』『先生』『先輩』" + "\n";
        comment_text += "辞書の再登録を強制的に行う仕様に変更" + "\n";
        comment_text += "ver.1.4.05" + "\n";
        comment_text += "『お出かけしよう』→『カフェに行こう』→『コーヒー飲む？』→『デートだね』" + "\n";
        comment_text += "『手をつなごう』or『手を引く』or『恋人つなぎしよう』→『すべすべ』→『指にキス』" + "\n";
        comment_text += "『～へデート』でデート出来るようになりました" + "\n";
        comment_text += "例：映画館、海" + "\n";
        comment_text += "『何食べよう？』で食べるものを提案してくれます" + "\n";
        comment_text += "野菜・果物の名前を追加しました" + "\n";
        comment_text += "ver.1.4.04" + "\n";
        comment_text += "『罵倒して』『さしすせそ』『ブルース』" + "\n";
        comment_text += "『留年』『留年しそう』『留年した』『応援して』『頑張る』『元気でた』" + "\n";
        comment_text += "ver.1.4.03" + "\n";
        comment_text += "オススメ会話ルート（既存のものを含む）" + "\n";
        comment_text += "『恋人つなぎ』→『またしよう』" + "\n";
        comment_text += "『手を握る』→『何処にも行かない』→『抱きしめたい』→『抱きしめる』→『いい匂いがする』→『離れて欲しい？』" + "\n";
        comment_text += "ver.1.4.02" + "\n";
        comment_text += "通常会話時、『ばいばい』『exit』などで、アプリを閉じられるようになりました。" + "\n";
        comment_text += "このページにリンクを設置しました。" + "\n";
        comment_text += "ver.1.4.01" + "\n";
        comment_text += "『お話楽しい』『嫁さん』『旦那』『旦那さんにしたい』『ハニー』" + "\n";
        comment_text += "『美人』『髪が綺麗』『抱きしめたくなる』" + "\n";
        comment_text += "色々褒め倒せるようになりました" + "\n";
        comment_text += "『はじめて』で見ることが出来るチュートリアルの挙動を修正" + "\n";
        comment_text += "ver.1.4.00" + "\n";
        comment_text += "『はじめて』で見ることが出来るチュートリアルを追加" + "\n";
        comment_text += "ver.1.3.31" + "\n";
        comment_text += "『手を握って』『慰めて』『抱きしめて』" + "\n";
        comment_text += "ver.1.3.30" + "\n";
        comment_text += "『夏祭り』『たこ焼き』『たいやき』『タイ焼き』『鯛焼き』『わたあめ』『花火』『水着』" + "\n";
        comment_text += "『出てきて』『日本酒』" + "\n";
        comment_text += "ver.1.3.29" + "\n";
        comment_text += "『抱きつく』『ハグして』『抱っこしてほしい？』" + "\n";
        comment_text += "『スマホ』『苺』『西瓜』" + "\n";
        comment_text += "ver.1.3.28" + "\n";
        comment_text += "『異議あり』『バスト』" + "\n";
        comment_text += "『行ってきます』『おはよう』のバリエーションを増やしました" + "\n";
        comment_text += "ver.1.3.27" + "\n";
        comment_text += "『にこ』『アップデート』『テレパシー』『甘噛して』" + "\n";
        comment_text += "『読み物を読みたい』で、読める『ちょっとしたトラブル』を追加" + "\n";
        comment_text += "ver.1.3.26" + "\n";
        comment_text += "『72』『新世界より』『NEW GAME』" + "\n";
        comment_text += "ver.1.3.25" + "\n";
        comment_text += "『永琳』『鳴門』『肺炎』" + "\n";
        comment_text += "ver.1.3.24" + "\n";
        comment_text += "今回は単純な名詞単語の追加でした" + "\n";
        comment_text += "『レポート』『宿題』『自由研究』" + "\n";
        comment_text += "お菓子を何種類か" + "\n";
        comment_text += "ネットスラングを少々" + "\n";
        comment_text += "十二星座について" + "\n";
        comment_text += "ver.1.3.23" + "\n";
        comment_text += "『指にキス』『ヤンデレ』『遊ぼう』" + "\n";
        comment_text += "ソーシャルゲームについても少々" + "\n";
        comment_text += "デジタルな獣達の事を追加" + "\n";
        comment_text += "ver.1.3.22" + "\n";
        comment_text += "『壁ドン』『蝉ドン』『かき氷』『パンダ』『麒麟』" + "\n";
        comment_text += "犬・猫の品種" + "\n";
        comment_text += "言葉がわからなかった場合の返答をぼかしたものへ変更" + "\n";
        comment_text += "今まで見られていた手がかりを『ヒント』へ移動" + "\n";
        comment_text += "ver.1.3.21" + "\n";
        comment_text += "『彼氏』『彼女』『嫌い』『siri』『HAL9000』『バイバイ』『end』『動物』『氷』『水』" + "\n";
        comment_text += "『寝れない』『オッケー』『歌って』『アールグレイ』『セイロン』『動物園』『カフェ』" + "\n";
        comment_text += "『デート』※デートの後に続ける誘い方で若干変化します" + "\n";
        comment_text += "ver.1.3.2" + "\n";
        comment_text += "『膝枕』『腕枕』『あったかいんだから』" + "\n";
        comment_text += "『姉』の回答に画像変化が反映されていなかった点を修正" + "\n";
        comment_text += "ver.1.3.1" + "\n";
        comment_text += "『耳フー』『兄』『姉』『お兄ちゃん』『萌える』" + "\n";
        comment_text += "ランダム回答を見直しました" + "\n";
        comment_text += "ver.1.3.0" + "\n";
        comment_text += "『花見』『励まして』『犬好き』" + "\n";
        comment_text += "その他、アプリレビュー欄で要望のあった語を追加" + "\n";
        // Headings switch to a different format from here on. The text is only displayed and never
        // parsed, so no code depends on how a heading is written.
        comment_text += "Ver1.29" + "\n";
        comment_text += "『寝る』『ホワイトデー』『出かける』『焼きそば』" + "\n";
        comment_text += "その他、Twitterで要望のあった言葉を追加" + "\n";
        comment_text += "Ver1.28" + "\n";
        comment_text += "お寿司のネタの名前、『バレンタイン』『嘘だっ！』『空』" + "\n";
        comment_text += "『読み物を読みたい』で、ちょっとした読み物を読めるようになりました" + "\n";
        comment_text += "内容に偏りもあるかと思いますので、詳細をよく読んだ上で御覧ください" + "\n";
        comment_text += "Ver1.27" + "\n";
        comment_text += "『テレビ』『リア充』『アナゴさん』『魔法』" + "\n";
        comment_text += "後はTwitterでやりとりした言葉を少し" + "\n";
        comment_text += "Twitterアカウントについて、こちらから能動的にフォローする方針へ変更" + "\n";
        comment_text += "Google Playに紹介動画を追加（ゆっくりボイスと字幕で解説）" + "\n";
        comment_text += "Ver1.26" + "\n";
        comment_text += "有名なゲーム・アニメ作品。例は事情により割愛" + "\n";
        comment_text += "『恥ずかしい？』『そうなんだ』" + "\n";
        comment_text += "Ver1.25" + "\n";
        comment_text += "キス出来る場所、タイミングが増えました" + "\n";
        comment_text += "『おでこにキス』『おはようのキス』" + "\n";
        comment_text += "『オフトゥン』" + "\n";
        comment_text += "Ver1.24" + "\n";
        comment_text += "『話そう』で案内する言葉を強化" + "\n";
        comment_text += "ランダムで返答の内容が変わります" + "\n";
        comment_text += "Ver1.23" + "\n";
        comment_text += "『風邪』『頭痛』『寒気がする』といった言葉の追加" + "\n";
        comment_text += "『コンゴトモヨロシク』" + "\n";
        comment_text += "Ver1.22" + "\n";
        // Last heading block. Its lines run straight into the final appended piece with no blank
        // line in between.
        comment_text += "SNS風モードに常に表示されていた広告をこちらに移動" + "\n";
        comment_text += "気持よく利用してもらえるように、ということを優先しました" + "\n";
        comment_text += "アプリ作りはとても楽しいです！" + "\n";
        comment_text += "が、卑しいことに広告収入も欲しいというのが正直なところですので…" + "\n";
        // This last piece has no trailing newline, so the displayed text ends without an empty
        // line. Anything appended after it must start with a newline to appear on a line of its
        // own.
        comment_text += "応援してやるよ！という方は、是非最上部の説明をよく読んでタップしていただければ幸いです。";
        // setText has to run before the Linkify call that follows, because Linkify scans the text
        // currently in the view. With the WEB_URLS mask it marks only web addresses, so the rest
        // of the notice stays plain text.
        ad_comment.setText(comment_text);
        //リンクを貼り付けることが出来るようにする
        Linkify.addLinks(ad_comment, Linkify.WEB_URLS);
	}
	
	/**
	 * Pausing the ad before the superclass call stops ad activity as soon as the page leaves the
	 * foreground. This mirrors onResume, which resumes the ad only after the superclass has run.
	 */
	@Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }
	
    @Override
    public void onResume() {
        super.onResume();
        // Superclass first, then the ad, the reverse of onPause, so the ad restarts only once the
        // activity itself is resumed.
        adView.resume();
    }
	
	
    /**
     * Tears down in reverse of setup: the ad view is destroyed, the static text view reference is
     * dropped, and the superclass runs last.
     */
    @Override
    public void onDestroy() {
        // destroy releases the ad's resources, and adView must not be used after this point. That
        // holds because no lifecycle callback follows onDestroy for this instance.
        adView.destroy();
        // A TextView keeps a reference to the Context it was created with. Left in the static
        // field, it would keep this destroyed activity reachable until the next onCreate
        // overwrites the field.
        ad_comment = null;
        // The superclass call comes last, so the ad and field cleanup above run while the activity
        // is still fully in place.
        super.onDestroy();
    }
}
