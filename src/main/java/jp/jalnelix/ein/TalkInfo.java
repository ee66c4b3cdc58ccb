package jp.jalnelix.ein;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class TalkInfo.
 */
public class TalkInfo extends SerializableBase {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The list. */
	public List<Book> list;

	public static TalkInfo newInstance(Context context) {
		// Default store file; the overload below takes any other name.
		return newInstance(context, "talkinfo.dat");
	}
	
	/**
	 * New instanceをする.
	 *
	 * @param context the context
	 * @param filename the filename
	 * @return the talk info
	 */
	public static TalkInfo newInstance(Context context, String filename) {
		return  (TalkInfo) newInstance(context, TalkInfo.class, filename);
	}
	
	@Override
	public void loadAfter() {
		// Guarantees a non-null list after loading, even from an empty store.
		if(list == null){
			list = new ArrayList<Book>();
		}
	}
	
	/**
	 * Leaves list null; callers must reassign it before the next use.
	 */
	public void delete() {
			list = null;
	}
}
