package jp.jalnelix.ein;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;

/**
 * The character is drawn as stacked image views kept in static fields, which lets setView run as a
 * static method.
 */
public class MainActivity extends Activity implements TextToSpeech.OnInitListener {
	/**
	 * einb 0 selects the plain face path, and 1 to 27 select a base set. forword is the variant
	 * from 1 to 3 and drops back to 1 after every nonzero draw. sacs 0 clears the glasses layer, 1
	 * draws glasses coloured by glasscolor (0 or 1), and 2 or 3 draw the sech overlays. All four
	 * are static, so every instance shares them.
	 */
	static int einb = 1,forword=1,sacs=0,glasscolor=0;

	/**
	 * base1 and base2 are the extra layers used only by einb 15 and 16. They are picked by
	 * base1image and base2image, where 0 means clear and 1 to 3 choose an image.
	 */
	private static ImageView base,base1,base2,effectback;
	private static int base1image,base2image;
    private static ImageView imageeffect;
	public static ImageView imageView,imageView2;

	// Selects and applies the face, base, glasses and effect images for the current state.
	private static void setView(String image) {
		// einb 0 uses the face_ images and the plane base only. forword is neither read nor reset
		// in this path, and an unknown code leaves imageView unchanged. "4" shows the same face as
		// "1".
		if (einb == 0){
			base.setImageResource(R.drawable.plane);
			if (image.equals("1")) {
				imageView.setImageResource(R.drawable.face_001_normal);
			} else if (image.equals("2")) {
				imageView.setImageResource(R.drawable.face_002_jito);
			} else if (image.equals("3")) {
				imageView.setImageResource(R.drawable.face_003_komaru);
			} else if (image.equals("4")) {
				imageView.setImageResource(R.drawable.face_001_normal);
			} else if (image.equals("5")) {
				imageView.setImageResource(R.drawable.face_005_keikai);
			} else if (image.equals("6")) {
				imageView.setImageResource(R.drawable.face_006_guxtu);
			} else if (image.equals("7")) {
				imageView.setImageResource(R.drawable.face_007_bikkuri);
			} else if (image.equals("8")) {
				imageView.setImageResource(R.drawable.face_008_mesorasi);
			} else if (image.equals("9")) {
				imageView.setImageResource(R.drawable.face_009_hohoemi);
			} else if (image.equals("10")) {
				imageView.setImageResource(R.drawable.face_010_komaru2_ma4);
			} else if (image.equals("11")) {
				imageView.setImageResource(R.drawable.face_011_arigatou_ma1red);
			} else if (image.equals("12")) {
				imageView.setImageResource(R.drawable.face_012_yoshi_ma4);
			} else if (image.equals("13")) {
				imageView.setImageResource(R.drawable.face_013_kougi_ma2);
			} else if (image.equals("14")) {
				imageView.setImageResource(R.drawable.face_014_l_mesorashi_ma4);
			} else if (image.equals("15")) {
				imageView.setImageResource(R.drawable.face_015_r_mesorashi_ma4);
			} else if (image.equals("16")) {
				imageView.setImageResource(R.drawable.face_016_u_mesorashi_ma4);
			} else if (image.equals("17")) {
				imageView.setImageResource(R.drawable.face_017_u_tere_ma4);
			} else if (image.equals("18")) {
				imageView.setImageResource(R.drawable.face_018_r_gomakashi_ma4);
			} else if (image.equals("19")) {
				imageView.setImageResource(R.drawable.face_019_r_ase_komatta_ma4);
			} else if (image.equals("20")) {
				imageView.setImageResource(R.drawable.face_020_l_ase_komatta_ma4);
			} else if (image.equals("21")) {
				imageView.setImageResource(R.drawable.face_021_u_ase_komatta_ma4);
			} else if (image.equals("22")) {
				imageView.setImageResource(R.drawable.face_022_suya_ma0);
			}  else if (image.equals("1_2")) {
				imageView.setImageResource(R.drawable.face_001_normal_2);
			}  else if (image.equals("1_3")) {
				imageView.setImageResource(R.drawable.face_001_normal_3);
			}  else if (image.equals("1_4")) {
				imageView.setImageResource(R.drawable.face_001_normal_4);
			}
		}
		// This applies to both paths: with sacs 0 the glasses layer is emptied before any einb
		// branch. Later steps set imageView2 only when sacs is 1, 2 or 3, or for "sface_frame" and
		// "clear".
		if (sacs == 0) {
			imageView2.setImageResource(R.drawable.box_clear);
		}

		if (einb != 0){
			// Codes 201 to 204 choose the second base and glasses variant, and 301 to 304 the
			// third. The same code is also looked up further down, where it sets the matching
			// sface_2xx or sface_3xx face.
			if (image.equals("201")||image.equals("202")||image.equals("203")||image.equals("204")) {
				forword = 2;
			}
			if(image.equals("301")||image.equals("302")||image.equals("303")||image.equals("304")){
				forword = 3;
			}	

			if (sacs == 2 || sacs == 3 || einb == 3 || einb == 4 || 
					einb == 11 || einb == 12 || einb == 13 || einb == 14 
					|| einb == 15 || einb == 16 || einb == 17 ||
					einb == 20 || einb == 21 || einb == 22 || einb == 23) {
				// The sech overlays are set only for einb 1, 3 and 4, and the b variants only for
				// einb 2. For any other einb in the list above, imageView2 keeps its earlier
				// image.
				if(sacs == 2) if(einb == 1 || einb == 3 || einb == 4) imageView2.setImageResource(R.drawable.sech);
				if(sacs == 3) if(einb == 1 || einb == 3 || einb == 4) imageView2.setImageResource(R.drawable.smeganesech);

				if(einb == 2 && sacs == 2) imageView2.setImageResource(R.drawable.sechb);
				if(einb == 2 && sacs == 3) imageView2.setImageResource(R.drawable.smeganesechb);

				// Variants 2 and 3 are dropped here. forword goes back to 1 and the 2xx or 3xx
				// face becomes "56", so the base and glasses below take their first variant and
				// imageView shows sface_56. Several einb values in this list only have a forword
				// == 1 base, so without this reset base would keep its previous image.
				if(forword == 2 || forword == 3){
					forword = 1;
					image = "56";
				}
			}
			
			// Every base set except 15 empties both overlay layers first. einb 15 skips this step,
			// so its branch has to set both layers itself, including the clear image for index 0.
			if(einb != 15){
				base1.setImageResource(R.drawable.clear);
				base2.setImageResource(R.drawable.clear);
			}

			// Each einb from 1 to 27 has its own base set, and at most one line matches per call.
			// An einb outside 1 to 27 leaves base as it was.
			if (einb == 1) {if(forword == 1)base.setImageResource(R.drawable.seinb);if(forword == 2)base.setImageResource(R.drawable.seinb2);if(forword == 3)base.setImageResource(R.drawable.seinb3);}
			if (einb == 2) {if(forword == 1)base.setImageResource(R.drawable.seinb_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_ponite3);}
			if (einb == 3) if(forword == 1)base.setImageResource(R.drawable.seinb_hal1);
			if (einb == 4) if(forword == 1)base.setImageResource(R.drawable.seinb_fan1);
			if (einb == 5) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan2);if(forword == 2)base.setImageResource(R.drawable.seinb_fan2_2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan2_3);}
			if (einb == 6) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan2_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_fan2_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan2_ponite3);}
			if (einb == 7) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan3);if(forword == 2)base.setImageResource(R.drawable.seinb_fan3_2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan3_3);}
			if (einb == 8) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan3_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_fan3_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan3_ponite3);}
			if (einb == 9) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan4);if(forword == 2)base.setImageResource(R.drawable.seinb_fan4_2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan4_3);}
			if (einb == 10) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan4_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_fan4_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan4_ponite3);}

			if (einb == 11) if(forword == 1)base.setImageResource(R.drawable.seinb_fuyu1);
			if (einb == 12) if(forword == 1)base.setImageResource(R.drawable.seinb_fuyu2);
			if (einb == 13) if(forword == 1)base.setImageResource(R.drawable.seinb_fuyu3);
			if (einb == 14) if(forword == 1)base.setImageResource(R.drawable.seinb_fuyu4);

			if (einb == 15) {
				if(forword == 1)base.setImageResource(R.drawable.seinb_fan5);

				if(base1image == 0)base1.setImageResource(R.drawable.clear);
				if(base1image == 1)base1.setImageResource(R.drawable.seinb_fan5_b_b);
				if(base1image == 2)base1.setImageResource(R.drawable.seinb_fan5_b_bu);
				if(base1image == 3)base1.setImageResource(R.drawable.seinb_fan5_b_y);

				if(base2image == 0)base2.setImageResource(R.drawable.clear);
				if(base2image == 1)base2.setImageResource(R.drawable.seinb_fan5_r_bu);
				if(base2image == 2)base2.setImageResource(R.drawable.seinb_fan5_r_gr);
				if(base2image == 3)base2.setImageResource(R.drawable.seinb_fan5_r_pi);
			}
			// There is no index 0 case here. An index of 0 leaves the layer as cleared above.
			if (einb == 16) {
				if(forword == 1)base.setImageResource(R.drawable.seinb_fan5_ponite);

				if(base1image == 1)base1.setImageResource(R.drawable.seinb_fan5_b_b);
				if(base1image == 2)base1.setImageResource(R.drawable.seinb_fan5_b_bu);
				if(base1image == 3)base1.setImageResource(R.drawable.seinb_fan5_b_y);

				if(base2image == 1)base2.setImageResource(R.drawable.seinb_fan5_ponite_r_bu);
				if(base2image == 2)base2.setImageResource(R.drawable.seinb_fan5_ponite_r_gr);
				if(base2image == 3)base2.setImageResource(R.drawable.seinb_fan5_ponite_r_pi);
			}

			if (einb == 17) if(forword == 1)base.setImageResource(R.drawable.seinb_wed);

			if (einb == 18) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan6);if(forword == 2)base.setImageResource(R.drawable.seinb_fan6_2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan6_3);}
			if (einb == 19) {if(forword == 1)base.setImageResource(R.drawable.seinb_fan6_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_fan6_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_fan6_ponite3);}

			if (einb == 20) if(forword == 1)base.setImageResource(R.drawable.seinb_fan7);
			if (einb == 21) if(forword == 1)base.setImageResource(R.drawable.seinb_fan7_ponite);
			if (einb == 22) if(forword == 1)base.setImageResource(R.drawable.seinb_fan8);
			if (einb == 23) if(forword == 1)base.setImageResource(R.drawable.seinb_fan8_ponite);

			if (einb == 24) {if(forword == 1)base.setImageResource(R.drawable.seinb_nur_cap_off);if(forword == 2)base.setImageResource(R.drawable.seinb_nur_cap_off_2);if(forword == 3)base.setImageResource(R.drawable.seinb_nur_cap_off_3);}
			if (einb == 25) {if(forword == 1)base.setImageResource(R.drawable.seinb_nur_cap_on);if(forword == 2)base.setImageResource(R.drawable.seinb_nur_cap_on_2);if(forword == 3)base.setImageResource(R.drawable.seinb_nur_cap_on_3);}
			if (einb == 26) {if(forword == 1)base.setImageResource(R.drawable.seinb_nur_cap_off_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_nur_cap_off_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_nur_cap_off_ponite3);}
			if (einb == 27) {if(forword == 1)base.setImageResource(R.drawable.seinb_nur_cap_on_ponite);if(forword == 2)base.setImageResource(R.drawable.seinb_nur_cap_on_ponite2);if(forword == 3)base.setImageResource(R.drawable.seinb_nur_cap_on_ponite3);}

			// The glasses follow forword. A glasscolor other than 0 or 1 leaves imageView2
			// unchanged.
			if (sacs == 1){
				if(glasscolor == 0){
					//メガネ
					if(forword == 1)imageView2.setImageResource(R.drawable.smegane);if(forword == 2)imageView2.setImageResource(R.drawable.smegane2);if(forword == 3)imageView2.setImageResource(R.drawable.smegane3);
				}
				if(glasscolor == 1){
					if(forword == 1)imageView2.setImageResource(R.drawable.smegane_green);if(forword == 2)imageView2.setImageResource(R.drawable.smegane_green2);if(forword == 3)imageView2.setImageResource(R.drawable.smegane_green3);			
				}
			}

			// The nonzero path uses the sface images. "4" repeats "1", and "1_2" to "1_4" reuse
			// the face_ images of the einb 0 path. An unknown code leaves the face unchanged.
			if (image.equals("1")) {
				imageView.setImageResource(R.drawable.sface_001);
			} else if (image.equals("2")) {
				imageView.setImageResource(R.drawable.sface_002);
			} else if (image.equals("3")) {
				imageView.setImageResource(R.drawable.sface_003);
			} else if (image.equals("4")) {
				imageView.setImageResource(R.drawable.sface_001);
			} else if (image.equals("5")) {
				imageView.setImageResource(R.drawable.sface_005);
			} else if (image.equals("6")) {
				imageView.setImageResource(R.drawable.sface_006);
			} else if (image.equals("7")) {
				imageView.setImageResource(R.drawable.sface_007);
			} else if (image.equals("8")) {
				imageView.setImageResource(R.drawable.sface_008);
			} else if (image.equals("9")) {
				imageView.setImageResource(R.drawable.sface_009);
			} else if (image.equals("10")) {
				imageView.setImageResource(R.drawable.sface_010);
			} else if (image.equals("11")) {
				imageView.setImageResource(R.drawable.sface_011);
			} else if (image.equals("12")) {
				imageView.setImageResource(R.drawable.sface_012);
			} else if (image.equals("13")) {
				imageView.setImageResource(R.drawable.sface_013);
			} else if (image.equals("14")) {
				imageView.setImageResource(R.drawable.sface_014);
			} else if (image.equals("15")) {
				imageView.setImageResource(R.drawable.sface_015);
			} else if (image.equals("16")) {
				imageView.setImageResource(R.drawable.sface_016);
			} else if (image.equals("17")) {
				imageView.setImageResource(R.drawable.sface_017);
			} else if (image.equals("18")) {
				imageView.setImageResource(R.drawable.sface_018);
			} else if (image.equals("19")) {
				imageView.setImageResource(R.drawable.sface_019);
			} else if (image.equals("20")) {
				imageView.setImageResource(R.drawable.sface_020);
			} else if (image.equals("21")) {
				imageView.setImageResource(R.drawable.sface_021);
			} else if (image.equals("22")) {
				imageView.setImageResource(R.drawable.sface_022);
			} else if (image.equals("23")) {
				imageView.setImageResource(R.drawable.sface_23);
			} else if (image.equals("24")) {
				imageView.setImageResource(R.drawable.sface_24);
			} else if (image.equals("25")) {
				imageView.setImageResource(R.drawable.sface_25);
			} else if (image.equals("26")) {
				imageView.setImageResource(R.drawable.sface_26);
			} else if (image.equals("27")) {
				imageView.setImageResource(R.drawable.sface_27);
			} else if (image.equals("28")) {
				imageView.setImageResource(R.drawable.sface_28);
			} else if (image.equals("29")) {
				imageView.setImageResource(R.drawable.sface_29);
			} else if (image.equals("30")) {
				imageView.setImageResource(R.drawable.sface_30);
			} else if (image.equals("31")) {
				imageView.setImageResource(R.drawable.sface_31);
			} else if (image.equals("32")) {
				imageView.setImageResource(R.drawable.sface_32);
			} else if (image.equals("33")) {
				imageView.setImageResource(R.drawable.sface_33);
			} else if (image.equals("34")) {
				imageView.setImageResource(R.drawable.sface_34);
			} else if (image.equals("35")) {
				imageView.setImageResource(R.drawable.sface_35);
			} else if (image.equals("36")) {
				imageView.setImageResource(R.drawable.sface_36);
			} else if (image.equals("37")) {
				imageView.setImageResource(R.drawable.sface_37);
			} else if (image.equals("38")) {
				imageView.setImageResource(R.drawable.sface_38);
			} else if (image.equals("39")) {
				imageView.setImageResource(R.drawable.sface_39);
			} else if (image.equals("40")) {
				imageView.setImageResource(R.drawable.sface_40);
			} else if (image.equals("41")) {
				imageView.setImageResource(R.drawable.sface_41);
			} else if (image.equals("42")) {
				imageView.setImageResource(R.drawable.sface_42);
			} else if (image.equals("43")) {
				imageView.setImageResource(R.drawable.sface_43);
			} else if (image.equals("44")) {
				imageView.setImageResource(R.drawable.sface_44);
			} else if (image.equals("45")) {
				imageView.setImageResource(R.drawable.sface_45);
			} else if (image.equals("46")) {
				imageView.setImageResource(R.drawable.sface_46);
			} else if (image.equals("47")) {
				imageView.setImageResource(R.drawable.sface_47);
			} else if (image.equals("48")) {
				imageView.setImageResource(R.drawable.sface_48);
			} else if (image.equals("49")) {
				imageView.setImageResource(R.drawable.sface_49);
			} else if (image.equals("50")) {
				imageView.setImageResource(R.drawable.sface_50);
			} else if (image.equals("51")) {
				imageView.setImageResource(R.drawable.sface_51);
			} else if (image.equals("52")) {
				imageView.setImageResource(R.drawable.sface_52);
			} else if (image.equals("53")) {
				imageView.setImageResource(R.drawable.sface_53);
			} else if (image.equals("54")) {
				imageView.setImageResource(R.drawable.sface_54);
			} else if (image.equals("55")) {
				imageView.setImageResource(R.drawable.sface_55);
			} else if (image.equals("56")) {
				imageView.setImageResource(R.drawable.sface_56);
			} else if (image.equals("57")) {
				imageView.setImageResource(R.drawable.sface_57);
			} else if (image.equals("58")) {
				imageView.setImageResource(R.drawable.sface_58);
			} else if (image.equals("59")) {
				imageView.setImageResource(R.drawable.sface_59);
			}else if (image.equals("60")) {
				imageView.setImageResource(R.drawable.sface_60);
			}else if (image.equals("61")) {
				imageView.setImageResource(R.drawable.sface_61);
			}else if (image.equals("62")) {
				imageView.setImageResource(R.drawable.sface_62);
			}else if (image.equals("63")) {
				imageView.setImageResource(R.drawable.sface_63);
			}else if (image.equals("64")) {
				imageView.setImageResource(R.drawable.sface_64);
			}else if (image.equals("65")) {
				imageView.setImageResource(R.drawable.sface_65);
			}else if (image.equals("66")) {
				imageView.setImageResource(R.drawable.sface_66);
			}else if (image.equals("67")) {
				imageView.setImageResource(R.drawable.sface_67);
			}else if (image.equals("68")) {
				imageView.setImageResource(R.drawable.sface_68);
			}else if (image.equals("69")) {
				imageView.setImageResource(R.drawable.sface_69);
			}else if (image.equals("70")) {
				imageView.setImageResource(R.drawable.sface_70);
			}else if (image.equals("71")) {
				imageView.setImageResource(R.drawable.sface_71);
			}else if (image.equals("72")) {
				imageView.setImageResource(R.drawable.sface_72);
			}else if (image.equals("73")) {
				imageView.setImageResource(R.drawable.sface_73);
			}else if (image.equals("74")) {
				imageView.setImageResource(R.drawable.sface_74);
			}else if (image.equals("75")) {
				imageView.setImageResource(R.drawable.sface_75);
			}else if (image.equals("76")) {
				imageView.setImageResource(R.drawable.sface_76);
			}else if (image.equals("1_2")) {
				imageView.setImageResource(R.drawable.face_001_normal_2);
			}  else if (image.equals("1_3")) {
				imageView.setImageResource(R.drawable.face_001_normal_3);
			}  else if (image.equals("1_4")) {
				imageView.setImageResource(R.drawable.face_001_normal_4);
			} else if(image.equals("sface_frame")) {
				imageView.setImageResource(R.drawable.sface_frame);
				if (einb == 14) {
					imageView.setImageResource(R.drawable.sface_frame_fuyu1);
				}
				base.setImageResource(R.drawable.clear);
				imageeffect.setImageResource(R.drawable.clear);
				imageView2.setImageResource(R.drawable.clear);
				effectback.setImageResource(R.drawable.clear);
			} else if (image.equals("clear")) {
				imageView.setImageResource(R.drawable.clear);
				base.setImageResource(R.drawable.clear);
				imageeffect.setImageResource(R.drawable.clear);
				imageView2.setImageResource(R.drawable.clear);
				effectback.setImageResource(R.drawable.clear);
			}else if (image.equals("201")) {
				imageView.setImageResource(R.drawable.sface_201);
			}else if (image.equals("202")) {
				imageView.setImageResource(R.drawable.sface_202);
			}else if (image.equals("203")) {
				imageView.setImageResource(R.drawable.sface_203);
			}else if (image.equals("204")) {
				imageView.setImageResource(R.drawable.sface_204);
			}else if (image.equals("301")) {
				imageView.setImageResource(R.drawable.sface_301);
			}else if (image.equals("302")) {
				imageView.setImageResource(R.drawable.sface_302);
			}else if (image.equals("303")) {
				imageView.setImageResource(R.drawable.sface_303);
			}else if (image.equals("304")) {
				imageView.setImageResource(R.drawable.sface_304);
			}

			// Reset after drawing so forword lasts only for the call that passed a 2xx or 3xx
			// code. With einb 1, "202" draws seinb2, and a following "5" draws seinb again.
			forword = 1;

		}
	
}


}
