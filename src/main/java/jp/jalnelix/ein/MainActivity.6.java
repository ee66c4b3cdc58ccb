package jp.jalnelix.ein;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.util.Linkify;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Every field here is static, so its value outlives a recreated activity and is shared by all
 * instances. The view fields are reassigned on each setfind() call.
 */
public class MainActivity extends Activity implements TextToSpeech.OnInitListener {
	private static int Skeleton = 0;
	private static int touchswitch = 0;
	static String search_word = "";
	static boolean actionnow = false;
	private static boolean TalkingNow = false;
	static int SP = 0;
	static boolean installname = false;
	static boolean textreadtest = false;
	static boolean texttext = false;
	static int dateq = 0;
	public static ImageView imageView;
	public static ImageView picture;
	public static ImageView imageView2;
	private static ImageView base;
	private static ImageView base1;
	private static ImageView base2;
	private static ImageView base3;
	private static ImageView imageeffect;
	private static ImageView effectback;
	private static Button talk_action;
	private static TextView answer;
	private static RelativeLayout background;
	private static ImageView tltl1;
	private static ImageView tlbl1;
	private static ImageView trtr2;
	private static ImageView trbr2;
	private static ImageView bltl3;
	//プリファレンス用
	static SharedPreferences pref;
	/**
	 * Looks up the views, applies the saved background and touch setting, and attaches a
	 * click/long-click pair to every touch zone. pref must already be set before this runs,
	 * because it is read here.
	 */
	protected void setfind() {
		imageView = (ImageView)findViewById(R.id.imageView1);
		imageView2 = (ImageView)findViewById(R.id.imageView2);
		picture = (ImageView) findViewById(R.id.picture);
		base = (ImageView) findViewById(R.id.base);
		base1 = (ImageView) findViewById(R.id.base1);
		base2 = (ImageView) findViewById(R.id.base2);
		base3 = (ImageView) findViewById(R.id.base3);
		imageView.setContentDescription("画像");
		imageeffect = (ImageView) findViewById(R.id.imageeffect);
		effectback = (ImageView) findViewById(R.id.effectback);
		talk_action = (Button) findViewById(R.id.talk_action);
		answer = (TextView) findViewById(R.id.answer);
		background = (RelativeLayout) findViewById(R.id.background);
		tltl1=(ImageView)findViewById(R.id.tuchbasetltl1);
		tlbl1=(ImageView)findViewById(R.id.tuchbasetlbl1);
		trtr2=(ImageView)findViewById(R.id.tuchbasetrtr2);
		trbr2=(ImageView)findViewById(R.id.tuchbasetrbr2);
		bltl3=(ImageView)findViewById(R.id.tuchbasebltl3);
		// The initial view and Skeleton() are applied before the saved background, so the
		// background choice is laid on top of them.
		setView("1");
		Skeleton();
		// If no background has been saved, the default name is used.
		String s=pref.getString("background","デフォルト");
		setbackground(s);
		//タッチ切替用
		touchswitch = showpref("touchswitch");

		//全リスナー
		View.OnClickListener buttonONOFFClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				// This same idle guard appears in almost every handler: input is ignored unless no
				// install, text, date or action flow is running and nothing is being spoken.
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false) {
					answer.setText("※タッチ切替のヘルプ\nこのボタンをロングタップすると、アインへのタッチ機能のオン・オフが切り替わります。");
				}
			}
		};
		// Long clicks always return true, even when the guard blocks them. This consumes the
		// press, so the short-click help text does not also appear after a long press.
		View.OnLongClickListener buttonONOFFLongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false) {
					// The new value is written to both the static field and the preference, so the
					// setting survives a restart. If touchswitch holds any value other than 0 or
					// 1, neither branch runs, and touchEventEnd() gets whatever search_word was
					// last set.
					if (touchswitch==0) {
						search_word="タッチをオフ";
						touchswitch=1;
						pref("touchswitch",1);
					} else	if (touchswitch==1) {
						search_word="タッチをオン";
						touchswitch=0;
						pref("touchswitch",0);
					}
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
					// textreadtest is not flipped here. The word handed to touchEventEnd() asks
					// for the opposite of the current state.
					if (textreadtest==false) {
						search_word="読み上げオン";
					} else if(textreadtest==true) {
						search_word="読み上げオフ";
					}
					touchEventEnd();
				}return true;
			}
		};
		// This help click has no idle guard, unlike the other help clicks, so its text can replace
		// the answer at any time.
		View.OnClickListener buttonvoiceClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				answer.setText("※音声入力ヘルプ\nこのボタンをロングタップすると音声入力機能が開きますので、喋って言葉を入力して下さい。\n使用にはインターネット通信が必要です。");
			}
		};
		View.OnLongClickListener buttonvoiceLongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				// The speech recognizer opens only when the app is idle. Its result returns to
				// onActivityResult with request code 0.
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false) {
					try {
						Intent intent = new Intent(
								RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
						intent.putExtra(
								RecognizerIntent.EXTRA_LANGUAGE_MODEL,
								RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
						intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
								"話しかけて下さい！");
						startActivityForResult(intent, 0);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(MainActivity.this,
							"ActivityNotFoundException",
							Toast.LENGTH_LONG).show();
					}
				}
				return true;
			}
		};
		// This help click has no idle guard either.
		View.OnClickListener buttoncopyClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				answer.setText("※履歴コピーヘルプ\nこのボタンをロングタップすると会話の履歴を50個コピーします。\n言葉の登録依頼時にご利用下さい。\n何気ない会話で使われている言葉を知りたいので、\nコピーした内容をそのまま貼り付けていただけると助かります。\n誤字の報告等もこちらから。\n下記アドレスよりリクエストフォームに移動し、要望を送付して下さい。\nhttp://request.example/form\n※アドレスの左側をタップして下さい");
				// addLinks scans the text shown at the time of the call, so it has to come after
				// setText. Any later setText drops the link.
				Linkify.addLinks(answer, Linkify.WEB_URLS);
			}
		};
		View.OnLongClickListener buttoncopyLongClickListener = new View.OnLongClickListener() {
			public boolean onLongClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false) {
					answer.setText("---System---\n最近話しかけた言葉50個をクリップボードへコピーしました\nこちらのフォームへ貼り付けていただくだけでもリクエスト出来ます。\n※完全匿名ですが、個人情報を含むデータにはご注意下さい。\nhttp://request.example/form\n※アドレスの左側をタップして下さい");
					Linkify.addLinks(answer, Linkify.WEB_URLS);
					// historycopy() is called once for the toast and again for the clip, so the
					// two come from separate calls.
					showToast("コピー成功！:\n" +  historycopy());
					ClipData.Item item = new ClipData.Item(historycopy());
			        String[] mimeType = new String[1];
			        mimeType[0] = ClipDescription.MIMETYPE_TEXT_URILIST;
			        ClipData cd = new ClipData(new ClipDescription("text_data",mimeType),item);
			        ClipboardManager cm =(ClipboardManager) MainActivity.this.getSystemService(CLIPBOARD_SERVICE);
			        cm.setPrimaryClip(cd);
				}return true;
			}
		};
		// Body zones also require touchswitch < 1, so turning touch off silences every numbered
		// zone but not the corner buttons.
		View.OnClickListener button1ClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
					// Each zone group sends the same base word and differs only by its number of
					// trailing spaces. For example, this group uses two spaces and button 3 uses
					// one. Tap and long tap in a group use the same count. Keep the spaces exact
					// and give each group its own count, or the groups become indistinguishable.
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
			// Seven trailing spaces; this count must stay unique among the zone groups.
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
					// One trailing space, the shortest of the zone words.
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
					// Twelve trailing spaces, the longest of the zone words.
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
					if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&touchswitch<1) {
			}else
			{}}
		};
			// This zone ignores touchswitch but needs SP to be non-zero. SP 1 opens Eine, SP 2
			// changes the face on the spot, and SP 3 opens AdmobPage. Any other value does
			// nothing.
			View.OnLongClickListener buttonSPLongClickListener = new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					if (installname==false&&texttext==false&&dateq==0&&TalkingNow==false&&actionnow==false&&SP!=0) {
						if (SP==1) {
							Intent intent = new Intent(MainActivity.this,Eine.class);
							startActivity(intent);
						} else  if (SP==2) {
							getG();
							setView("sface_frame");
							answer.setText("こ、こんな感じか？");
							// Skeleton is set to 1 just before Skeleton() runs, so that call sees
							// the new value.
							Skeleton=1;
							Skeleton();
						} else if (SP==3) {
							Intent admobintent = new Intent(MainActivity.this,AdmobPage.class);
							startActivity(admobintent);
					}}return true;
				}
			};

				// The four corner zones get their own help/long-press pairs. The numbered zones
				// below share listener pairs, so every view wired to the same pair sends the same
				// word.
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
}
