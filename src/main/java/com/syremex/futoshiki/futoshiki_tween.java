/*
 * Moves Android views from their current left/top to a target position over time using quadratic
 * easing, driven by a repeating timer. _initialize must run first to set the frame rate and create
 * the timer, map and list. _starttween stores a _myobj for the view under a "tween-N" key and
 * enables the timer. Each tick in _timerupdate_tick advances every tween's frame counter,
 * repositions its view through one of the three easing functions, and collects finished keys for
 * removal after the loop. A finished tween with a non-empty callback string passes that string to
 * main's "Callback" sub.
 */
package com.syremex.futoshiki;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class futoshiki_tween extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        // The sub lookup table is built by reflection only for the first instance and is then
        // shared by all instances through the static htSubs.
        ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.syremex.futoshiki.futoshiki_tween");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // Either branch runs _class_globals, so the map, timer and list exist before _initialize calls
    // Initialize on them.
    if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", futoshiki_tween.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.Map _tweens = null;
public anywheresoftware.b4a.objects.Timer _updatetimer = null;
public int _tweencount = 0;
public int _framespersecond = 0;
public anywheresoftware.b4a.objects.collections.List _finishedkeys = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.syremex.futoshiki.main _main = null;
public String  _class_globals() throws Exception{
_tweens = new anywheresoftware.b4a.objects.collections.Map();
_updatetimer = new anywheresoftware.b4a.objects.Timer();
_tweencount = (int) (0);
_framespersecond = (int) (0);
_finishedkeys = new anywheresoftware.b4a.objects.collections.List();
return "";
}
// Quadratic ease-in: accelerates from the start value.
public int  _easein(float _currenttime,int _startvalue,int _changevalue,int _duration) throws Exception{
_currenttime = (float) (_currenttime/(double)_duration);
return (int) (_changevalue*_currenttime*_currenttime+_startvalue);
}
// Quadratic ease-in-out: accelerates during the first half, decelerates during the second.
public int  _easeinout(float _currenttime,int _startvalue,int _changevalue,int _duration) throws Exception{
// The curve splits at half the duration; at frame 15 of 30 the else branch runs with t 0 and
// returns start plus change/2, so the two halves meet at the midpoint.
if (_currenttime<_duration/(double)2) { 
return (int) (_changevalue*2*_currenttime*_currenttime/(double)(_duration*_duration)+_startvalue);
 }else {
_currenttime = (float) (_currenttime-_duration/(double)2);
return (int) ((_changevalue*-2*_currenttime*_currenttime/(double)(_duration*_duration)+_changevalue*2*_currenttime/(double)_duration+_changevalue/(double)2+_startvalue));
 }
}
// Quadratic ease-out: decelerates towards the end value.
public int  _easeout(float _currenttime,int _startvalue,int _changevalue,int _duration) throws Exception{
// For example, with change 100 at frame 15 of 30: -100*0.5*(0.5-2) gives 75, so three quarters of
// the distance is covered at half time.
_currenttime = (float) (_currenttime/(double)_duration);
return (int) (-_changevalue*_currenttime*(_currenttime-2)+_startvalue);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _fps) throws Exception{
innerInitialize(_ba);
_framespersecond = _fps;
_tweens.Initialize();
// The interval in milliseconds is 1000 divided by the frame rate, truncated, so 30 fps gives 33
// ms; the timer stays off until a tween starts.
_updatetimer.Initialize(ba,"timerupdate",(long) (1000.0/_framespersecond));
_updatetimer.setEnabled(__c.False);
_finishedkeys.Initialize();
return "";
}
public String  _starttimer() throws Exception{
_updatetimer.setEnabled(__c.True);
return "";
}
public String  _starttween(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _newx,int _newy,float _duration,float _delay,String _tweentype,String _callback) throws Exception{
com.syremex.futoshiki.futoshiki_tween._myobj _td = null;
_td = new com.syremex.futoshiki.futoshiki_tween._myobj();
_td.Initialize();
_td.myview = _v.getObject();
_td.x = _v.getLeft();
_td.y = _v.getTop();
_td.targetx = _newx;
_td.targety = _newy;
_td.duration = _duration;
_td.tweentype = _tweentype;
// A negative counter delays the start of the tween by that many frames.
_td.counter = (int) (_delay*_framespersecond*-1);
_td.callback = _callback;
// The key counter only grows, so every tween gets its own key, and a second tween on the same view
// adds an entry instead of replacing the first.
_tweens.Put((Object)("tween-"+BA.NumberToString(_tweencount)),(Object)(_td));
_tweencount = (int) (_tweencount+1);
_starttimer();
return "";
}
public String  _stoptimer() throws Exception{
_updatetimer.setEnabled(__c.False);
return "";
}
public String  _timerupdate_tick() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
com.syremex.futoshiki.futoshiki_tween._myobj _td = null;
anywheresoftware.b4a.BA.IterableList group8;
int index8;
int groupLen8;
float _counterf = 0f;
float _durationf = 0f;
float _startx = 0f;
float _changex = 0f;
float _starty = 0f;
float _changey = 0f;
anywheresoftware.b4a.BA.IterableList group30;
int index30;
int groupLen30;
String _k2 = "";
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_finishedkeys.Clear();
group8 = _tweens.Keys();
index8 = 0;
groupLen8 = group8.getSize();
while (index8 < groupLen8) {
String _k = BA.ObjectToString(group8.Get(index8));
index8++;
_td = (com.syremex.futoshiki.futoshiki_tween._myobj)(_tweens.Get((Object)(_k)));
_v.setObject((android.view.View)(_td.myview));
_counterf = (float) (_td.counter);
// Duration converts from seconds to frames, so 1 s at 30 fps gives 30 frames.
_durationf = (float) (_td.duration*_framespersecond);
// Start values are the position captured in _starttween rather than the view's current position,
// so each frame is computed afresh from the origin.
_startx = (float) (_td.x);
_changex = (float) (_td.targetx-_td.x);
_starty = (float) (_td.y);
_changey = (float) (_td.targety-_td.y);
if (_counterf>-1) { 
// A tween type other than these three names leaves the view unmoved, but the counter still
// advances and the tween still finishes.
switch (BA.switchObjectToInt(_td.tweentype,"easeOut","easeIn","easeInOut")) {
case 0: {
_v.setLeft(_easeout(_counterf,(int) (_startx),(int) (_changex),(int) (_durationf)));
_v.setTop(_easeout(_counterf,(int) (_starty),(int) (_changey),(int) (_durationf)));
 break; }
case 1: {
_v.setLeft(_easein(_counterf,(int) (_startx),(int) (_changex),(int) (_durationf)));
_v.setTop(_easein(_counterf,(int) (_starty),(int) (_changey),(int) (_durationf)));
 break; }
case 2: {
_v.setLeft(_easeinout(_counterf,(int) (_startx),(int) (_changex),(int) (_durationf)));
_v.setTop(_easeinout(_counterf,(int) (_starty),(int) (_changey),(int) (_durationf)));
 break; }
}
 }
_td.counter = (int) (_counterf+1);
// With 30 frames the view is placed at counters 0 through 30; at 30 every easing returns exactly
// start plus change, so the last frame lands on the target before the key is marked finished.
if (_counterf<_durationf) { 
_tweens.Put((Object)(_k),(Object)(_td));
 }else {
_finishedkeys.Add((Object)(_k));
if ((_td.callback).equals("") == false) { 
// The tween's callback string is passed as the argument to main's "Callback" sub.
__c.CallSubNew2(ba,(Object)(_main.getObject()),"Callback",(Object)(_td.callback));
 }
if (_tweencount==0) { 
_stoptimer();
 }
 }
 }
// Finished tweens are removed after iterating, so the key set is not changed during the loop.
group30 = _finishedkeys;
index30 = 0;
groupLen30 = group30.getSize();
while (index30 < groupLen30) {
_k2 = BA.ObjectToString(group30.Get(index30));
index30++;
_tweens.Remove((Object)(_k2));
 }
return "";
}
/**
 * Per-tween state: the view, start position (x, y), target position (targetx, targety), duration in
 * seconds, ease name, frame counter and callback string.
 */
public static class _myobj{
public boolean IsInitialized;
public Object myview;
public int x;
public int y;
public int targetx;
public int targety;
public float duration;
public String tweentype;
public int counter;
public String callback;
public void Initialize() {
IsInitialized = true;
myview = new Object();
x = 0;
y = 0;
targetx = 0;
targety = 0;
duration = 0f;
tweentype = "";
counter = 0;
callback = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);}
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports no sub found, so calls by name are not dispatched by this class.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
