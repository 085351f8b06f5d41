/*
 * Runs the app's single activity. Each onCreate builds a fresh BA and activity wrapper, then
 * creates the game, the ads object and the billing object and keeps them in static fields that
 * every caller and the tests read. Pause saves the game state and pauses the music, and resume
 * only resumes the music. _callback is the one dispatch point: a name string picks a method on one
 * of the three objects, and the purchase notice also sets _remove_ads.
 */
package com.syremex.futoshiki;

import anywheresoftware.b4a.BA;

/**
 * The launcher activity, in the B4A style. It holds the process globals, creates the game, the ads
 * and the billing classes, and routes every string they send to its Callback sub.
 */
public class main extends android.app.Activity {
public static main mostCurrent;
public static BA processBA;
public anywheresoftware.b4a.objects.ActivityWrapper _activity;
public static boolean _remove_ads = false;
public static boolean _personalizedads = false;
public static boolean _privacypolicyenabled = false;
public static int _promostate = 0;
public static com.syremex.futoshiki.futoshiki _game = null;
public static com.syremex.futoshiki.firebaseadmobgdprconsentclass _ads = null;
public static com.syremex.futoshiki.inapppurchases _iap = null;
/**
 * Static, so it outlives the activity: only the first onCreate in a process resets the globals,
 * and later recreations keep _remove_ads and the other flags.
 */
private static boolean isFirst = true;

@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Set first because _activity_create reaches the wrapper through mostCurrent.
mostCurrent = this;
try {
if (isFirst) { 
_process_globals();};
// A new BA on every onCreate; the game, ads and billing objects built below get this one.
processBA = new BA(this, null, null, "com.syremex.futoshiki.main");
processBA.loadHtSubs(main.class);
_activity = new anywheresoftware.b4a.objects.ActivityWrapper();
_activity.Initialize(processBA, "activity");
// _activity_create ignores its flag, so the three objects are rebuilt on every onCreate, not only
// the first.
_activity_create(isFirst);
isFirst = false;
 } catch (Exception e) {
throw new RuntimeException(e);
 }
}
@Override
protected void onPause() {
super.onPause();
// The game state is saved on every pause, whether or not the activity is finishing.
try { _activity_pause(isFinishing()); } catch (Exception e) { throw new RuntimeException(e); }
}
@Override
protected void onResume() {
super.onResume();
try { _activity_resume(); } catch (Exception e) { throw new RuntimeException(e); }
}
public static Class<?> getObject() {
return main.class;
}
public static String  _process_globals() throws Exception{
_remove_ads = false;
_personalizedads = false;
_privacypolicyenabled = false;
_promostate = 0;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_game = new com.syremex.futoshiki.futoshiki();
_game._initialize(processBA,mostCurrent._activity);
_ads = new com.syremex.futoshiki.firebaseadmobgdprconsentclass();
_ads._initialize(processBA);
_iap = new com.syremex.futoshiki.inapppurchases();
_iap._initialize(processBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_game._savegamestate();
_game._pausemusic();
return "";
}
public static String  _activity_resume() throws Exception{
_game._resumemusic();
return "";
}
// Every tween, ad and billing notification arrives here by name.
public static String  _callback(String _s) throws Exception{
// A name outside this list matches no case, so the call does nothing and still returns an empty
// string.
switch (BA.switchObjectToInt(_s,"createData","hideCredit","showForcedPrivacyPolicy","loadInterstitial","loadRewardedVideo","showInterstitial","showRewardedVideo","showHintButton","hideHintButton","processHint","buyRemoveAds","purchasedRemovedAds")) {
case 0: {
_game._buildviews();
 break; }
case 1: {
_game._hidecredit();
 break; }
case 2: {
_game._checkprivacypolicy();
 break; }
case 3: {
_ads._preloadinterstitials();
 break; }
case 4: {
_ads._ensurerewardedvideoloaded();
 break; }
case 5: {
_ads._showinterstitialifdue();
 break; }
case 6: {
_ads._showrewardedvideo();
 break; }
case 7: {
_game._showhintbutton();
 break; }
case 8: {
_game._hidehintbutton();
 break; }
case 9: {
_game._revealhint();
 break; }
case 10: {
_iap._buyremoveads();
 break; }
case 11: {
// _remove_ads is set only here and cleared only by _process_globals.
_remove_ads = true;
_game._hideremoveads();
 break; }
}
;
return "";
}
}
