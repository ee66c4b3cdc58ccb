/*
 * Loads a subclass object from a private app file by Java serialization, or builds a fresh one
 * when that fails. It then records the file name so that save writes back to the same file, and
 * runs loadAfter on both paths.
 */
package jp.jalnelix.ein;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * アプリのファイル領域に丸ごと保存するオブジェクトの基底クラス
 */
public abstract class SerializableBase implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 保存先のファイル名 */
	private transient String filename;

	/**
	 * filenameに保存されたオブジェクトを読み込む。読めなければ新しく作る。
	 */
	public static SerializableBase newInstance(Context context, Class<? extends SerializableBase> clazz, String filename) {
		SerializableBase object = null;
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(filename))) {
			object = clazz.cast(in.readObject());
		} catch (Exception e) {
			try {
				// Any read failure lands here, such as a missing file, a corrupt stream or a
				// failed cast. The subclass therefore needs a no-argument constructor, or
				// IllegalStateException is thrown.
				object = clazz.getDeclaredConstructor().newInstance();
			} catch (Exception e2) {
				throw new IllegalStateException(e2);
			}
		}
		// filename is transient, so readObject never restores it; it must be set here before save
		// can work.
		object.filename = filename;
		object.loadAfter();
		return object;
	}

	/** 読み込んだファイルへ書き戻す */
	public void save(Context context) {
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(filename, Context.MODE_PRIVATE))) {
			out.writeObject(this);
		} catch (Exception e) {
			android.util.Log.e("SerializableBase", "save failed: " + filename, e);
		}
	}

	/** 読み込み後の処理 */
	public void loadAfter() {
	}
}
