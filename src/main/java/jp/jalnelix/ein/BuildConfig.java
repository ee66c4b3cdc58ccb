package jp.jalnelix.ein;

public final class BuildConfig {
   public final static boolean DEBUG = false;
}
