/*
 * Manages the game's interstitial and rewarded-video ads and reads the ad-consent state, writing
 * the results into fields on main. Initialization builds the framework BA, runs _class_globals to
 * create the ad objects, then initializes the AdMob and Tappx interstitials and the rewarded video
 * before starting the consent check as a resumable sub. Ad events raised under the
 * "admobInterstitial" and "admobRewardedVideo" prefixes call back into this class to reload ads,
 * and into main's Callback sub to show, hide or grant hints. main's _personalizedads and
 * _remove_ads flags steer every request and show, and _initialize must run first because it
 * creates and initializes the ad objects.
 */
package com.syremex.futoshiki;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class firebaseadmobgdprconsentclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by all instances: the first instance loads the sub-name-to-method
     * map and later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
	
    /**
     * The BA is created once per instance, but class_globals runs on every call and resets every
     * field to its default.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syremex.futoshiki.firebaseadmobgdprconsentclass");
            if (htSubs == null) {
                ba.loadHtSubs(getClass());
                htSubs = ba.htSubs;
            }
        }
	    if (BA.isShellModeRuntimeCheck(ba)) {
            getClass().getMethod("_class_globals", firebaseadmobgdprconsentclass.class).invoke(this, new Object[]{null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public String _publisherid = "";
    public anywheresoftware.b4a.admobwrapper.ConsentManager _consentmanager = null;
    public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _interstitialad = null;
    public String _interstitialadunitid = "";
    public com.syremex.tappx.tappxinterstitial _tappxinterstitial = null;
    public String _tappxappid = "";
    public String _rewardedadunitid = "";
    public anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper _rewardedvideoad = null;
    /**
     * Minutes, converted to milliseconds in _showinterstitialifdue: 5 * 60 * 1000 = 300000 ms
     * between interstitials.
     */
    public long _intervalminutes = 0L;
    public long _lastshowntime = 0L;
    public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
    public com.syremex.futoshiki.main _main = null;
/**
 * Reloads whichever interstitial is no longer ready, so one is available at the next chance to
 * show.
 */
public String  _admobinterstitial_adclosed() throws Exception{
_preloadinterstitials();
return "";
}
public String  _admobinterstitial_failedtoreceivead(String _error) throws Exception{
__c.LogImpl("27995393","ad failed "+_error,0);
return "";
}
public String  _admobinterstitial_receivead() throws Exception{
__c.LogImpl("28060929","ad received",0);
return "";
}
/**
 * The reload hides the hint button until the next video is received.
 */
public String  _admobrewardedvideo_adclosed() throws Exception{
_loadrewardedvideo();
return "";
}
public String  _admobrewardedvideo_failedtoreceivead(String _error) throws Exception{
__c.LogImpl("28192001","video load failed : "+_error,0);
return "";
}
public String  _admobrewardedvideo_receivead() throws Exception{
__c.LogImpl("28126465","video received",0);
// The hint button is shown only once a video is ready; the hint itself is granted only in the
// rewarded event below.
__c.CallSubNew2(ba,(Object)(_main.getObject()),"Callback","showHintButton");
return "";
}
public String  _admobrewardedvideo_rewarded(Object _reward) throws Exception{
__c.CallSubNew2(ba,(Object)(_main.getObject()),"Callback","processHint");
return "";
}
public String  _class_globals() throws Exception{
_publisherid = "pub-0000000000000000";
_consentmanager = new anywheresoftware.b4a.admobwrapper.ConsentManager();
_interstitialad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_interstitialadunitid = "ca-app-pub-0000000000000000/0000000000";
_tappxinterstitial = new com.syremex.tappx.tappxinterstitial();
_tappxappid = "Pub-00000-Android-0000";
_rewardedadunitid = "ca-app-pub-0000000000000000/1111111111";
_rewardedvideoad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.RewardedVideoAdWrapper();
_intervalminutes = (long) (5);
_lastshowntime = (long) (0);
return "";
}
/**
 * Left empty; the resumable sub waits on the same event name.
 */
public void _consent_infoupdated(boolean _success) throws Exception{
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// start one day back so the first interstitial is not held back by the interval
_lastshowntime = __c.DateTime.getNow()-(24*60*60*1000L);
_interstitialad.Initialize(ba,"admobInterstitial",_interstitialadunitid);
_tappxinterstitial._initialize(ba,_tappxappid,(long) (1),__c.False);
_rewardedvideoad.Initialize(ba,"admobRewardedVideo");
_consentstateinit();
return "";
}
public String  _loadinterstitial() throws Exception{
anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper _request = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper();
_request.Initialize();
// Without consent for personalized ads, the request is marked non-personalized.
if (_main._personalizedads==__c.False) { 
_request.NonPersonalizedAds();
 };
_interstitialad.LoadAdWithBuilder(_request);
return "";
}
public String  _loadrewardedvideo() throws Exception{
// Hiding the button first means no hint can be requested while a new video is loading.
__c.CallSubNew2(ba,(Object)(_main.getObject()),"Callback","hideHintButton");
anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper _request = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.AdRequestBuilderWrapper();
_request.Initialize();
if (_main._personalizedads==__c.False) { 
_request.NonPersonalizedAds();
 };
_rewardedvideoad.LoadAdWithBuilder(_rewardedadunitid,_request);
return "";
}
public String  _preloadinterstitials() throws Exception{
// When ads are removed, nothing is loaded.
if (__c.Not(_main._remove_ads)) { 
if (__c.Not(_interstitialad.getReady())) { 
_loadinterstitial();
};
// Tappx serves as the fallback interstitial
if (__c.Not(_tappxinterstitial._getready())) { 
// Tappx's EU-consent setting follows the same personalized-ads flag as the AdMob requests.
_tappxinterstitial._setalloweuconsent(_main._personalizedads);
_tappxinterstitial._load();
};
 };
return "";
}
/**
 * Loads only when no video is ready, which avoids a second request and an extra hide of the hint
 * button.
 */
public String  _ensurerewardedvideoloaded() throws Exception{
if (__c.Not(_rewardedvideoad.getReady())) { 
_loadrewardedvideo();
 };
return "";
}
/**
 * Only stores the flag, so it affects requests built after this call, not ads already loaded.
 */
public String  _setpersonalizedads(boolean _allowpersonalized) throws Exception{
_main._personalizedads = _allowpersonalized;
return "";
}
public String  _showinterstitialifdue() throws Exception{
if (__c.Not(_main._remove_ads)) { 
// Example: with a 5-minute interval, 300000 ms must pass since the last show; the first call
// passes because _lastshowntime starts a day back. AdMob is tried first and Tappx only when AdMob
// isn't ready. If neither is ready, _lastshowntime is unchanged, so the next call tries again.
if ((__c.DateTime.getNow()-_lastshowntime)>=(_intervalminutes*60*1000L)) { 
if (_interstitialad.getReady()) { 
_lastshowntime = __c.DateTime.getNow();
// The promo state is set to 1 whenever an interstitial is shown.
_main._promostate = (int) (1);
_interstitialad.Show();
 }else if(_tappxinterstitial._getready()) {
_lastshowntime = __c.DateTime.getNow();
_main._promostate = (int) (1);
_tappxinterstitial._show();
};
};
};
return "";
}
public String  _showrewardedvideo() throws Exception{
// If no video is ready, nothing happens and the caller gets no signal.
if (_rewardedvideoad.getReady()) { 
_rewardedvideoad.Show();
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * The resumable sub runs synchronously up to its WaitFor and then returns, so _initialize finishes
 * before the consent state is known.
 */
public void _consentstateinit() throws Exception{
ResumableSub_ConsentStateInit rsub = new ResumableSub_ConsentStateInit(this);
rsub.resume(ba, null);
}
/**
 * Works as a state machine: each case sets the next state before breaking out of the switch, state
 * 11 is the re-entry point after the wait, and -1 ends the sub.
 */
public static class ResumableSub_ConsentStateInit extends BA.ResumableSub {
public ResumableSub_ConsentStateInit(com.syremex.futoshiki.firebaseadmobgdprconsentclass parent) {
this.parent = parent;
}
boolean _success = false;
com.syremex.futoshiki.firebaseadmobgdprconsentclass parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._consentmanager.Initialize(ba,"consent");
parent._consentmanager.RequestInfoUpdate(parent.__c.ArrayToList(new Object[]{(Object)(parent._publisherid)}));
// suspends until Consent_InfoUpdated is raised
parent.__c.WaitFor("consent_infoupdated", ba, this, null);
this.state = 11;
return;
case 11:
// resumed with the Consent_InfoUpdated result
this.state = 1;
// The event's only argument is the boolean result of the info update.
_success = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 4;
// A failed update is only logged; the state is still read and the privacy-policy flag is still set.
if (!_success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Logs the text of the last exception recorded by the framework.
parent.__c.LogImpl("27405575","Error getting consent state: "+parent.__c.SmartStringFormatter("",parent.__c.LastException(ba).getObject()),0);
 if (true) break;

case 4:
this.state = 5;
;
parent.__c.LogImpl("27405577","Consent state: "+parent.__c.SmartStringFormatter("",parent._consentmanager.getConsentState())+" EU: "+parent.__c.SmartStringFormatter("",parent._consentmanager.getIsRequestLocationInEeaOrUnknown()),0);
if (true) break;

case 5:
this.state = 10;
// The privacy-policy flag is on when the request location is in the EEA or unknown, and off otherwise.
if (parent._consentmanager.getIsRequestLocationInEeaOrUnknown()) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
parent._main._privacypolicyenabled = parent.__c.True;
 if (true) break;

case 9:
this.state = 10;
parent._main._privacypolicyenabled = parent.__c.False;
 if (true) break;

case 10:
// Once state is -1, any further resume returns at once.
this.state = -1;
;
if (true) break;

            }
        }
    }
}
}
