/*
 * Shows the conversation log as a scrolling list of chat bubbles and sends typed lines into
 * MainActivity's conversation. onCreate binds the views and attaches a BookAdapter that reads
 * MainActivity.dataList directly. It then wires the send button and the Enter key to addItem.
 * addItem hands the text to MainActivity, refreshes the list on delayed handler posts, and saves
 * MainActivity.list both at once and after 3 seconds. Views are held in static fields so that the
 * static Runnables and addEIN can reach the current instance's views, so addEIN must run only
 * after findViews and setAdapters.
 */
package jp.jalnelix.ein;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class Eine extends Activity implements View.OnClickListener {
	
	static final String TAG = "ListViewTest";

	/** The Constant MENU_BACK. */
	public static final int MENU_BACK = 0;
	
	/** The Constant MENU_DELETE_LOG. */
	public static final int MENU_DELETE_LOG = 1;
	
	public static final int MENU_ADMOB = 2;
	
	/**
	 * Static so that addEIN and the static Runnables can refresh the list; each onCreate replaces
	 * it.
	 */
	static BookAdapter adapter;
	
	
	static ListView listView;
	
	Button addButton;
	
	private TextView word_count = null;
	
	private InputMethodManager inputMethodManager ;
	
	static String TALK_TEXT = "";
	
	private static EditText TalkText;
	
	private static Button talk_action;
	
	private TextView answer;
	
    /**
     * Shared by every delayed task that addItem posts.
     */
    private static final Handler handler = new Handler();
    
    static String prewords;
    static Cursor c;
	
	/**
	 * Read once when the class is initialized, so a later change to MainActivity.db is not seen
	 * here.
	 */
	static SQLiteDatabase db = MainActivity.db;
	
	/**
	 * Called when the activity is first created.
	 */
	 @Override
     public void onCreate(Bundle savedInstanceState) {
             super.onCreate(savedInstanceState);
             // Window features must be requested before setContentView, so this request comes
             // before it.
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) getWindow().requestFeature(Window.FEATURE_ACTION_BAR); 
             
             setContentView(R.layout.eine_line);

             // findViews must run first, because setListeners, setAdapters and addEIN all use the
             // views it stores.
             findViews();

             setListeners();

             setAdapters();
             // Shows the existing log scrolled to its last entry and enables the send button.
             addEIN();
             
             MainActivity.OnEINE = true;
             
             TextWatcher listener=new TextWatcher() {
             	public void onTextChanged(CharSequence s,
         				int start, int before, int count) {
         			
         			// Shows the current character count; for example, typing "abc" shows 3.
         			word_count.setText(String.valueOf(s.toString().length()));
         			
         		}
         		@Override
         		public void afterTextChanged(Editable s) {
         			
         		}
        
         		@Override
         		public void beforeTextChanged(CharSequence s, int start,
         				int count, int after) {
         			
         			
         		}
             };
             getTalkText().addTextChangedListener(listener);
             
             inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
 			
 			getTalkText().setOnKeyListener(new View.OnKeyListener(){
 				@Override
 				public boolean onKey(final View view, final int keyCode, final KeyEvent event) {
 					boolean result = false;
 					// Enter on key-down sends the line and is the only case that returns true; for
 					// Back, result stays false, so that key event is not marked as handled.
 					if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
 							getTalkText().setNextFocusDownId(R.id.talk_text1);
 							MainActivity.noncount = 0;
 				            addItem();
 							result = true;
 					
             }else if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
         		setalertDialog();
         	}
 				return result;
         	}
 			});
 			
 			// setOnClickListener keeps a single listener, so this one replaces the activity
 			// listener set in setListeners; unlike onClick, this path does not reset
 			// MainActivity.noncount.
 			talk_action.setOnClickListener(new View.OnClickListener() {
 				public void onClick(View v) {
 						addItem();
 						getTalkText().setNextFocusDownId(R.id.talk_text1);
 				}
 			});
	 }
	 
	 
	 public boolean onCreateOptionsMenu(Menu menu) {
	     // Item ids are the MENU_ constants that onOptionsItemSelected switches on; only the back
	     // item is offered for the action bar.
	     MenuItem item1 = menu.add(0, MENU_ADMOB, 0, "更新履歴・広告");
	     MenuItem item2 = menu.add(0, MENU_DELETE_LOG, 0, "履歴削除");
	     MenuItem item0 = menu.add(0, MENU_BACK, 0, "戻る");
	     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) item0.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	     item1.setIcon(android.R.drawable.ic_input_get);
	     item2.setIcon(android.R.drawable.ic_menu_revert);
	     item0.setIcon(R.drawable.ic_action_refresh);
	     return true;
	 }
	 
		/**
		 * Shown when Back is pressed in the input field; "yes" saves the log and returns through
		 * callMain, while "no" only closes the dialog.
		 */
		private void setalertDialog() {
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setIcon(android.R.drawable.ic_menu_info_details);
			alertDialog.setTitle("メイン会話画面へ戻る");
			alertDialog.setMessage("画像が表示される通常会話画面へ戻ります。よろしいですか？");
			alertDialog.setPositiveButton("はい", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					callMain();
				}
			});
			alertDialog.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			alertDialog.show();
		}
	 
	    public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case MENU_BACK:
			callMain();
			break;
		case MENU_DELETE_LOG:
			
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setIcon(android.R.drawable.ic_menu_info_details);
			alertDialog.setTitle("会話履歴の削除");
			alertDialog.setMessage("会話履歴を削除しますか？");
			alertDialog.setPositiveButton("はい", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					
					// delete() nulls the saved list; the fresh dataList is put in its place
					// before the save, so an empty log is stored.
					MainActivity.list.delete();
					MainActivity.dataList = new ArrayList<Book>();
					MainActivity.list.list = MainActivity.dataList;
					MainActivity.list.save(getApplicationContext());
					addEIN();
				}
			});
			alertDialog.setNegativeButton("いいえ", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
					
				}
			});
			alertDialog.show();
			
			
			
			
			break;
		case MENU_ADMOB:
			
			Intent i=new Intent(this,AdmobPage.class);
			startActivity(i);
			
			break;
		default:
			// Unknown ids return false so that the framework can handle them.
			result = false;
			break;
		}

		return result;
	 }
	 
	 
	 /**
	  * Posted twice by addItem to pick up later changes to dataList; each run also re-enables the
	  * send button.
	  */
	 static final Runnable addDelayTask = new Runnable() {
       	public void run() {
       		addEIN();
       	}
     };
     /**
      * Re-enables the send button one second after an empty send attempt.
      */
     static final Runnable ButtonOnDelayTask = new Runnable() {
       	public void run() {
       		talk_action.setEnabled(true);
       	}
     };
     static final Runnable deleteTask = new Runnable() {
       	public void run() {
       		MainActivity.dataList = null;
       	}
     };
	 
	 /**
	  * Static so that handler tasks can call it, which requires adapter, listView and talk_action
	  * to be set; selecting getCount()-1 scrolls to the newest entry, so 12 entries select index
	  * 11.
	  */
	 static void addEIN() {
		 adapter.notifyDataSetChanged();
		 listView.setSelection(listView.getCount() - 1);
		 talk_action.setEnabled(true);
	 }
	 
	private void addItem() {
		// Disabled first so that repeated taps cannot send twice; both branches re-enable it
		// later, through ButtonOnDelayTask or addDelayTask.
		talk_action.setEnabled(false);
		if(getTalkText().getText().toString().equals("")) {
			showToast("文字を入力してから送信してください");
			handler.postDelayed(ButtonOnDelayTask, 1000);
		}else{
		MainActivity.setTalkText(getTalkText());
		// The text is copied here before the field is cleared below, since reading it after
		// clearing would give an empty string.
		MainActivity.TALK_TEXT = getTalkText().getText().toString();
		adapter.notifyDataSetChanged();
		listView.setSelection(listView.getCount() - 1);
		MainActivity.wordsearch();
		TalkText.setText("");
		
        // Refreshes at 2 s and 5 s, so that changes made to dataList within those delays reach the
        // list.
        handler.postDelayed(addDelayTask, 2000);
        handler.postDelayed(addDelayTask, 5000);
        
        prewords = MainActivity.prewords;
		}
        // Saves in both branches, first pointing MainActivity.list at the current dataList, since
        // dataList can be replaced by a new list.
        MainActivity.list.list = MainActivity.dataList;
		MainActivity.list.save(getApplicationContext());
		
        Runnable saveTask = new Runnable() {
        	public void run() {
        		MainActivity.list.list = MainActivity.dataList;
        		MainActivity.list.save(getApplicationContext());
        	}
        };
        // A second save after 3 seconds stores changes made to dataList since the first save.
        handler.postDelayed(saveTask, 3000);
      }
	
	/**
	 * Saves the log and clears OnEINE before starting MainActivity; this activity is not finished
	 * here.
	 */
	private void callMain() {
		MainActivity.list.list = MainActivity.dataList;
		MainActivity.list.save(getApplicationContext());
		MainActivity.OnEINE = false;
		MainActivity.saveWindow(this,1);
		Intent i=new Intent(this,MainActivity.class);
		startActivity(i);
	}
		
	protected void findViews() {
		listView = findViewById(R.id.listView1);
		talk_action = findViewById(R.id.talk_action);
		
		
		answer = findViewById(R.id.answer);
		setTalkText(findViewById(R.id.talk_text1));
		word_count = findViewById(R.id.word_count);

		
	}

	protected void setListeners() {
		talk_action.setOnClickListener(this);		
	}

	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.talk_action:
			addItem();
			MainActivity.noncount = 0;
			getTalkText().setNextFocusDownId(R.id.talk_text1);
			break;

		default:
			break;
		}
	}

	protected void setAdapters() {
		// The adapter reads MainActivity.dataList on every call, so a list newly assigned there
		// shows after notifyDataSetChanged.
		adapter = new BookAdapter();
		listView.setAdapter(adapter);
	}
	
	private class BookAdapter extends BaseAdapter {
		public int getCount() {
			return MainActivity.dataList.size();
		}

		public Object getItem(int position) {
			return MainActivity.dataList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			// Inflates a row only when no recycled view is supplied.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.row, null);
			}

			Book book = (Book) this.getItem(position);

			if (book != null) {
		        TextView tt_from = v.findViewById(R.id.answer);
				TextView bt_from = v.findViewById(R.id.said);
				TextView you = v.findViewById(R.id.answer2);
				
				// Recycled rows can hold another entry's text, so all three fields are cleared and
				// both branches set both backgrounds.
				tt_from.setText("");
				bt_from.setText("");
				you.setText("");

				// Entries said by "あなた" go in the green bubble, with an empty entry shown as an
				// ellipsis; all other entries go in the white bubble, with the speaker in the said
				// field.
				if (book.getSaid().equals("あなた")) {
					
					tt_from.setBackgroundResource(R.drawable.box_clear);
					you.setBackgroundResource(R.drawable.rounded_corner_green);
					
					you.setText(book.getWords());
					 if(book.getWords().equals("")){
						 you.setText("………");
					 }
					
				}else{
					tt_from.setBackgroundResource(R.drawable.rounded_corner_white);
					you.setBackgroundResource(R.drawable.box_clear);
					
					tt_from.setText(book.getWords());
					bt_from.setText(book.getSaid());
				}
			}
			return v;
		}
	}
	
	/**
	 * Static so that the key listener and addItem reach the current input field, which findViews
	 * sets.
	 */
	public static EditText getTalkText() {
		return TalkText;
	}

	public static void setTalkText(EditText talkText) {
		TalkText = talkText;
	}
	
	private void showToast(String text) {
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
		toast.show();
	}
}
