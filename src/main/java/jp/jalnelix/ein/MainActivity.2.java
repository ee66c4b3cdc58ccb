package jp.jalnelix.ein;

import android.app.Activity;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

public class MainActivity extends Activity implements TextToSpeech.OnInitListener {

	/**
	 * These static views are read only when a task runs. They must be assigned before any task is
	 * posted, or run() throws NullPointerException.
	 */
	public static ImageView imageView2;
	private static ImageView base3;
	private static ImageView imageeffect;
	private static ImageView effectback;

	static String image = "";
	/**
	 * Action is read by effectinTask and set back to "0" after each run, so a queued action shows
	 * once. A later run with no new action shows box_clear.
	 */
	static String action = "0";
	static int einb = 1;
	static int forword = 1;
	static int sacs = 0;

	/**
	 * The no-argument Handler binds to the Looper of the thread that first loads this class. Every
	 * task below touches views, so that thread must be the main thread.
	 */
	protected static final Handler handler = new Handler();

	// Picks the effect image for the current action and costume (einb), then fades it in.
	private static final Runnable effectinTask = new Runnable() {
		public void run() {
			// The einb == 0 branch uses its own image set and ignores forword and image. Neither
			// branch changes einb, so at most one of the two branches runs.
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
			if (einb != 0) {
				boolean forwordforce = false;
				// When sacs is above 1 or einb is in this list, forword is forced to 1. The
				// per-image overrides for images 201–204 and 301–304 are then skipped.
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
					// When forword is not 1, the blush actions set no image, so imageeffect keeps
					// whatever it showed before the fade-in.
					if (forword == 1) {
						imageeffect.setImageResource(R.drawable.sred);
						// These checks are not exclusive, and the last match wins. For einb 10 the
						// final image is sred_fan4_ponite, not sredponi. Values with no case, such
						// as 15 and 16, keep plain sred.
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
				// base3 is cleared on every run except a カーテン run, so the curtain image lasts only
				// until the next effect.
				if (!action.equals("カーテン")) {
					base3.setImageResource(R.drawable.box_clear);
				}
				// These overrides run after the general choice and replace it. Images 201–204
				// react only to "red" and "ter". Images 301–304 also react to "kyaxtu".
				if (!forwordforce) {
					if (image.equals("201") || image.equals("202")
							|| image.equals("203") || image.equals("204")) {
						// An einb with no case here keeps sred2. Unlike the general block, this
						// block does not check forword.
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
						// This "ter" override is applied whatever forword is, while the general
						// ssome case requires forword == 1.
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
				// The blush actions fade in over 5000 ms and every other action over 1000 ms. The
				// test repeats the one above because action is still unchanged at this point.
				AlphaAnimation feedin = new AlphaAnimation(0, 1);
				if (action.equals("4") || action.equals("red")
						|| action.equals("kyaxtu") || action.equals("hau")
						|| action.equals("nico") || action.equals("来ないかな")) {
					feedin.setDuration(5000);
				} else {
					feedin.setDuration(1000);
				}
				imageeffect.startAnimation(feedin);
				// The reset comes after the fade has started. Resetting earlier would make the
				// duration test above pick 1000 ms.
				action = "0";
			}
		}
	};

	/**
	 * This clears effectback as well as imageeffect. effectinTask never sets effectback, so this
	 * task is the only place here that resets it.
	 */
	private static final Runnable effectclearTask = new Runnable() {
		public void run() {

			imageeffect.setImageResource(R.drawable.box_clear);
			effectback.setImageResource(R.drawable.box_clear);

		}
	};

	/**
	 * The fade-out and the clear delay are both 500 ms, so the image is removed just as it reaches
	 * full transparency. Changing one without the other shows a flash or a blank gap.
	 */
	private static final Runnable effectoutTask = new Runnable() {
		public void run() {
			AlphaAnimation feedout = new AlphaAnimation(1, 0);
			feedout.setDuration(500);
			imageeffect.startAnimation(feedout);
			handler.postDelayed(effectclearTask, 500);
		}
	};

	/**
	 * Unlike the other tasks, this field is neither private nor final. setImageclear runs the same
	 * setView("0") call.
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

	/**
	 * Each task wraps one fixed setView key so it can be passed to handler.postDelayed. The keys
	 * are strings, not numbers.
	 */
	private static final Runnable setImage1Task = new Runnable() {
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
		public void run() {
			setView("9");
		}
	};

	private static final Runnable setImage12Task = new Runnable() {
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
		public void run() {
			setView("17");
		}
	};

	private static final Runnable setImage18Task = new Runnable() {
		public void run() {
			setView("18");
		}
	};

	private static final Runnable setImage21Task = new Runnable() {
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
		public void run() {
			setView("44");
		}
	};

	private static final Runnable setImage45Task = new Runnable() {
		public void run() {
			setView("45");
		}
	};


	private static final Runnable setImage71Task = new Runnable() {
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
		public void run() {
			setView("73");
		}
	};

	private static final Runnable setImage74Task = new Runnable() {
		public void run() {
			setView("74");
		}
	};

	private static final Runnable setImage75Task = new Runnable() {
		public void run() {
			setView("75");
		}
	};

	private static final Runnable setImage76Task = new Runnable() {
		public void run() {
			setView("76");
		}
	};


	private static final Runnable setImage204Task = new Runnable() {
		public void run() {
			setView("204");
		}
	};

	/**
	 * The three setAction tasks only change action. Nothing is shown until effectinTask next runs
	 * and reads it.
	 */
	private static final Runnable setActionclearTask = new Runnable() {
		public void run() {
			action = "0";
		}
	};

	private static final Runnable setActionheaTask = new Runnable() {
		public void run() {
			action = "hea";
		}
	};

	private static final Runnable setActionredTask = new Runnable() {
		public void run() {
			action = "red";
		}
	};

	private static final Runnable Wink1_1Task = new Runnable() {
		public void run() {
			setView(("1"));
		}
	};

	/**
	 * The key "1_2" is not numeric, unlike the keys of the setImage tasks.
	 */
	private static final Runnable Wink1_2Task = new Runnable() {
		public void run() {
		setView(("1_2"));
		}
	};

}
