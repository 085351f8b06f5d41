/*
 * Wraps an Android ad SDK interstitial, reached through reflection with JavaObject, behind a
 * preload-and-throttle interface. _initialize must run first: it builds the interstitial, attaches
 * a listener that routes SDK callbacks to _tappxinterstitial_event, and starts the first load.
 * _show displays an ad only when the configured delay has passed since the last display and the ad
 * reports ready; otherwise it requests a new load. After each onInterstitialShown callback the
 * next ad is preloaded, and _interstitiallastshown is the shared state that throttles displays.
 */
package com.syremex.tappx;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class tappxinterstitial extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table, filled by the first instance of the class and reused by later instances.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syremex.tappx.tappxinterstitial");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs _class_globals to reset every field, by reflection in shell mode and through the
        // event system otherwise.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", tappxinterstitial.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _interstitial = null;
public long _interstitiallastshown = 0L;
public long _interstitialdisplaydelay = 0L;
public boolean _logging = false;
public anywheresoftware.b4j.object.JavaObject _tappx = null;
public anywheresoftware.b4j.object.JavaObject _privacymanager = null;
public String  _class_globals() throws Exception{
_interstitial = new anywheresoftware.b4j.object.JavaObject();
_interstitiallastshown = (long) (0);
_interstitialdisplaydelay = (long) (0);
_logging = false;
_tappx = new anywheresoftware.b4j.object.JavaObject();
_privacymanager = new anywheresoftware.b4j.object.JavaObject();
return "";
}
public boolean  _getready() throws Exception{
return _interstitialready();
}
/**
 * With a delay of 3 minutes, _interstitialdisplaydelay becomes 180000 ms; a delay longer than one
 * day still holds back the first show.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _apikey,long _delayinminute,boolean _enablelog) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _context = null;
// minutes to milliseconds
_interstitialdisplaydelay = (long) (_delayinminute*1*60*1000);
// treat the last display as one day ago so the first show is not held back by the delay
_interstitiallastshown = __c.DateTime.getNow()-1*24*60*60*1000;
_logging = _enablelog;
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
_interstitial.InitializeNewInstance("com.tappx.sdk.android.TappxInterstitial",new Object[]{(Object)(_context.getObject()),(Object)(_apikey)});
_tappx.InitializeStatic("com.tappx.sdk.android.Tappx");
_privacymanager.setObject(_tappx.RunMethod("getPrivacyManager",new Object[]{(Object)(_context.getObject())}));
// The listener proxy raises events with the prefix tappxinterstitial, which arrive in
// _tappxinterstitial_event.
_interstitial.RunMethod("setListener",new Object[]{_interstitial.CreateEventFromUI(ba,"com.tappx.sdk.android.TappxInterstitialListener","tappxinterstitial",__c.Null)});
_load();
return "";
}
public boolean  _interstitialready() throws Exception{
boolean _result = false;
if (_logging) { 
__c.Log("tappx interstitial ready?");};
_result = false;
// Only a result equal to False counts as not ready; any other returned value is treated as ready.
if ((_interstitial.RunMethod("isReady",(Object[])(__c.Null))).equals((Object)(__c.False))) { 
if (_logging) { 
__c.Log("interstitial not ready");};
_result = __c.False;
 }else {
if (_logging) { 
__c.Log("interstitial ready");};
_result = __c.True;
 };
return _result;
}
public String  _load() throws Exception{
if (_logging) { 
__c.Log("load tappx interstitial?");};
// preload only when no ad is ready yet
if (__c.Not(_interstitialready())) { 
if (_logging) { 
__c.Log("load tappx interstitial");};
_interstitial.RunMethod("loadAd",(Object[])(__c.Null));
 }else {
if (_logging) { 
__c.Log("interstitial already preloaded");};
 };
return "";
}
/**
 * True grants personal info consent on the privacy manager and false denies it; _privacymanager is
 * only bound after _initialize has run.
 */
public String  _setalloweuconsent(boolean _value) throws Exception{
if (_value==__c.True) { 
_privacymanager.RunMethod("grantPersonalInfoConsent",(Object[])(__c.Null));
 }else {
_privacymanager.RunMethod("denyPersonalInfoConsent",(Object[])(__c.Null));
 };
return "";
}
public String  _show() throws Exception{
if (_logging) { 
__c.Log("show tappx interstitial?");};
// Example: an ad shown 60000 ms ago with a 180000 ms delay gives 60000 < 180000, so this call only
// logs.
if ((__c.DateTime.getNow()-_interstitiallastshown)<_interstitialdisplaydelay) { 
if (_logging) { 
__c.Log("interstitial delay still active ("+BA.NumberToString((__c.DateTime.getNow()-_interstitiallastshown))+"/"+BA.NumberToString(_interstitialdisplaydelay)+")");};
 }else {
if (_interstitialready()) { 
if (_logging) { 
__c.Log("show interstitial");};
// The timestamp is set before show is called, so the delay counts from the moment of the display
// request.
_interstitiallastshown = __c.DateTime.getNow();
_interstitial.RunMethod("show",(Object[])(__c.Null));
 }else {
if (_logging) { 
__c.Log("interstitial not preloaded > trying to load again");};
// Nothing is displayed on this call; a later _show can use the ad once it has loaded.
_load();
 };
 };
return "";
}
public Object  _tappxinterstitial_event(String _methodname,Object[] _args) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
// Only onInterstitialShown preloads the next ad; every other callback is just logged when logging
// is on.
switch (BA.switchObjectToInt(_methodname,"onInterstitialShown")) {
case 0: {
_load();
 break; }
}
;
if (_logging) { 
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = __c.ArrayToList(_args);
__c.Log(_methodname+": "+BA.ObjectToString(_lst));
 };
return __c.Null;
}
  @Override
    public Object callSub(final String sub,final Object sender,final Object[] args) throws Exception {
        // Records the sender, then reports that this class handles no sub by name.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;   }
}
