/*
 * Plays a blink animation on MainActivity's face image. Wink1 posts the first frame after 500 ms,
 * and the seven tasks then chain through frames 1_1, 1_2, 1_3, 1_4, 1_3, 1_2 and 1_1, 50 ms apart.
 * While the shared image value equals "1", the last task repeats the blink after 4 s; otherwise it
 * shows that image and stops.
 */
package jp.jalnelix.ein;

import android.os.Handler;

public class Wink extends MainActivity{
	private static final Runnable Wink1_1Task = new Runnable() {
		public void run() {
			setView("1_1");
			handler.postDelayed(Wink1_2Task, 50);
		}
	};
	private static final Runnable Wink1_2Task = new Runnable() {
		public void run() {
			setView("1_2");
			handler.postDelayed(Wink1_3Task, 50);
		}
	};
	private static final Runnable Wink1_3Task = new Runnable() {
		public void run() {
			setView("1_3");
			handler.postDelayed(Wink1_4Task, 50);
		}
	};
	private static final Runnable Wink1_4Task = new Runnable() {
		public void run() {
			setView("1_4");
			handler.postDelayed(Wink1_5Task, 50);
		}
	};
	private static final Runnable Wink1_5Task = new Runnable() {
		public void run() {
			setView("1_3");
			handler.postDelayed(Wink1_6Task, 50);
		}
	};
	private static final Runnable Wink1_6Task = new Runnable() {
		public void run() {
			setView("1_2");
			handler.postDelayed(Wink1_7Task, 50);
		}
	};
	private static final Runnable Wink1_7Task = new Runnable() {
		public void run() {
			setView("1_1");
			// The repeat starts at Wink1_2Task because frame 1_1 is already showing, so each loop
			// takes 4000 ms plus five 50 ms steps, or 4250 ms.
			if(image.equals("1")) handler.postDelayed(Wink1_2Task, 4000);
			else setView(image);
		}
	};
	/**
	 * The parameter hides the image field, and codes it does not match, including "1", leave the
	 * picture unchanged.
	 */
	private static void setView(String image){
		if(image.equals("1_1")) imageView.setImageResource(R.drawable.face_001_normal);
		else if(image.equals("2")) imageView.setImageResource(R.drawable.face_002_jito);
		else if(image.equals("3")) imageView.setImageResource(R.drawable.face_003_komaru);
		else if(image.equals("4")) imageView.setImageResource(R.drawable.face_001_normal);
		else if(image.equals("5")) imageView.setImageResource(R.drawable.face_005_keikai);
		else if(image.equals("6")) imageView.setImageResource(R.drawable.face_006_guxtu);
		else if(image.equals("7")) imageView.setImageResource(R.drawable.face_007_bikkuri);
		else if(image.equals("8")) imageView.setImageResource(R.drawable.face_008_mesorasi);
		else if(image.equals("9")) imageView.setImageResource(R.drawable.face_009_hohoemi);
		else if(image.equals("1_2")) imageView.setImageResource(R.drawable.face_001_normal_2);
		else if(image.equals("1_3")) imageView.setImageResource(R.drawable.face_001_normal_3);
		else if(image.equals("1_4")) imageView.setImageResource(R.drawable.face_001_normal_4);
	}
	/**
	 * Lets other code start the blink by posting a Runnable.
	 */
	static final Runnable Wink1Task = new Runnable() {
		public void run() {
			Wink1();
		}
	};
	
	static final void Wink1() {
			// A new Handler is created on each call; frames after the first are posted through the
			// shared handler instead.
			Handler handler = new Handler();
	        handler.postDelayed(Wink1_1Task, 500);
			
	}
}
