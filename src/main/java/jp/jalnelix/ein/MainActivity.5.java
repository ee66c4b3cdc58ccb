package jp.jalnelix.ein;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Screen state lives in static fields, so every instance of this activity shares it.
 */
public class MainActivity extends Activity implements TextToSpeech.OnInitListener {
    
    private static int Skeleton =0;
    public static ImageView imageView;
    public static ImageView imageView2;
    private static TextView answer;     //吹き出し
    private  static ImageView base;     //枠
    private  static ImageView base1;     //枠
    private  static ImageView base2;    //枠小
    private  static ImageView imageeffect;    //画面効果
    static SQLiteDatabase db;
    static SharedPreferences pref;
    
    //カウンター
    static int noncount=0;


    static String str = "未入力";
    static String image = "";
    static String action = "0";
    //フラグ
    private static boolean NeedToCreate = false;
    static boolean addItemOn = true;
    static boolean dbReSet = false;


    //ハンドラ関連
    protected static final Handler handler = new Handler();
    /**効果画像の消去
     * 
     */
    private static final Runnable effectclearTask = new Runnable() {
        // Clears both effect layers; posted from the menu after the fade-out.
        @Override
        public void run() {
            imageeffect.setImageResource(R.drawable.box_clear);
            effectback.setImageResource(R.drawable.box_clear);
        }
    };

            /**　互換性サポートメニュー作成　Android3.0以上
             * サポート外のデバイスではボタン選択となる
             */
            public boolean onCreateOptionsMenu(Menu menu) {
                // The item ids 0 to 4 are the case labels in onOptionsItemSelected; renumbering
                // one means changing both.
                MenuItem actionItem = menu.add(0, 0, 0, "更新履歴・広告");
                MenuItem listItem = menu.add(0, 1, 0, "SNS風表示");
                MenuItem conf = menu.add(0, 2, 0, "辞書登録");
               MenuItem itemBetaInfo = menu.add(0, 3, 0, "2ショット！(β版)");
                menu.add(0, 4, 0, "スイッチの透明化");
                //ActionBar表示
                if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.HONEYCOMB){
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
                switch (item.getItemId()) {
                case 0://広告
                    Intent admobintent = new Intent(this, AdmobPage.class);
                    startActivity(admobintent);
                    break;
                case 1://擬似SNSモード
                    // Six or more presses take over the SNS entry: an event scene plays instead,
                    // and the break inside this block keeps the Eine screen from opening.
                    if (noncount > 5 ){
                        addItemOn = false;
                        eventstart();
                        str = "…ひしっ\n\n(服の裾を捕まれている)\n\n※『ごめん』";
                        image = "3";
                        action = "0";
                        // One 500 ms fade-out object is shared by all six views so they fade in
                        // step.
                        final AlphaAnimation feedout = new AlphaAnimation(1, 0);
                        feedout.setDuration(500);
                        imageView.startAnimation(feedout);
                        imageView2.startAnimation(feedout);
                        base.startAnimation(feedout);
                        base1.startAnimation(feedout);
                        base2.startAnimation(feedout);
                        imageeffect.startAnimation(feedout);
                        // All three tasks are posted with the fade's 500 ms delay so they run once
                        // the views have faded out, in the order posted.
                        handler.postDelayed(effectclearTask,500);
                        handler.postDelayed(showImageTask,500);
                        handler.postDelayed(WordsTask,500);
                    break;
                    }
                    showToast("SNS風会話モード");
                    Intent intent = new Intent(this, Eine.class);
                    // The window mode is saved as 2 before the SNS screen starts.
                    saveWindow(MainActivity.this, 2);
                    startActivity(intent);
                    break;
                case 2:
                   //辞書登録 
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setIcon(android.R.drawable.ic_menu_info_details);
                    alertDialog.setTitle("会話辞書の読み込み");
                    alertDialog.setMessage("＜手動辞書登録＞登録されているはずの言葉でアインが反応しない場合に「はい」を選んで下さい。\n※再登録を行うと、一度アプリが落ちます。\n読み込みを行いますか？");
                    alertDialog.setPositiveButton("はい", new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        	//データベースの削除
                            MainActivity.this.deleteDatabase("words.db");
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
                            // The balloon view is looked up again before the help text is written
                            // to it.
                            answer = (TextView) findViewById(R.id.answer);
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
                case 3:
                        getG();
                        setView("sface_frame");
                        answer.setText("こ、こんな感じか？");
                        // The static field shares its name with the method and is set to 1 before
                        // the call.
                        Skeleton = 1;
                        Skeleton();
                    break;
                case 4:
                    // Toggles the stored value: 0 becomes 1, and any other value becomes 0.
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

}
