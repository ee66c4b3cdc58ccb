package jp.jalnelix.ein;

import android.app.backup.BackupAgentHelper;
import android.app.backup.SharedPreferencesBackupHelper;

public class FileBackupAgent extends BackupAgentHelper {
    // A key to uniquely identify the set of backup data
    static final String PREFS_BACKUP_KEY = "prefs";
    static final String PREFS = "pref";
   // Allocate a helper and add it to the backup agent
   @Override
   public void onCreate() {
       // Backs up only the SharedPreferences file "pref"; changing PREFS_BACKUP_KEY would leave
       // data stored under the old key unmatched on restore.
       SharedPreferencesBackupHelper helper = new SharedPreferencesBackupHelper(this, PREFS);
       addHelper(PREFS_BACKUP_KEY, helper);
   }
}
