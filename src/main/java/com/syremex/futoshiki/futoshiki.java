package com.syremex.futoshiki;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Generated B4A class. Its sub table is shared by all instances, and each instance keeps its own
 * BA.
 */
public class futoshiki extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.syremex.futoshiki.futoshiki");
            // The sub table is loaded by reflection only for the first instance. Later instances
            // reuse the cached static map.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // In shell mode the globals sub is called by reflection. Otherwise it is raised as an
        // event. Either way the fields below get their start values.
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", futoshiki.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.ActivityWrapper activity = null;
    public String _appname = "";
    public String _baseurl = "";
    public String _assetfolder = "";
    public anywheresoftware.b4a.objects.B4XViewWrapper _boardpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _bannerpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _hintpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _dialogpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _bottompanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _adsblockedpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _boardpanel2 = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _keypanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _keypadpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _buttonbarpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _leaderboardpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _gridpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _completedmenupanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _adsblockedpanelview = null;
    public int _selectedcell = 0;
    public anywheresoftware.b4a.objects.B4XViewWrapper _celllabel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _checkmark = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _boardpanel3 = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _buttonfont = null;
    public double _scale = 0;
    public int _boardsize = 0;
    public int _cellsize = 0;
    public int _bordercolor = 0;
    public int _cornerradius = 0;
    public com.syremex.futoshiki.x2soundpool _soundpool = null;
    public anywheresoftware.b4a.objects.WebViewWrapper _webview = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _carterfont = null;
    public int[] _values = null;
    public String[] _notes = null;
    public int _boardsize2 = 0;
    public int _cellindex = 0;
    public String _boardcode = "";
    public int _boardcells = 0;
    public boolean _locked = false;
    public boolean _ispaused = false;
    public int _difficulty = 0;
    public String[] _inequalities = null;
    public anywheresoftware.b4a.objects.PanelWrapper[] _cellsp = null;
    public anywheresoftware.b4a.objects.LabelWrapper[] _cellswl = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitmaps = null;
    public int[] _solution = null;
    public int[] _cellflags = null;
    public anywheresoftware.b4a.objects.PanelWrapper _inputpanel = null;
    public int _inputpanelheight = 0;
    public int _clickedcell = 0;
    public float _touchx = 0f;
    public float _touchy = 0f;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overlaypanel = null;
    public com.syremex.futoshiki.futoshiki_tween _tween1 = null;
    public int _bitindex = 0;
    public int _byteindex = 0;
    public byte[] _bitdata = null;
    public String _playername = "";
    public int _boardsizesetting = 0;
    public int _difficultysetting = 0;
    public int _levelsetting = 0;
    public String _codesetting = "";
    public int _rowcount = 0;
    public int _submitscore = 0;
    public int _bestscore = 0;
    public boolean _firstrun = false;
    public anywheresoftware.b4a.objects.B4XViewWrapper _helppanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper[] _intropanels = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper[] _arrowbuttons = null;
    public int[] _boardcountsize = null;
    public String[] _columnlist = null;
    public String[] _rows = null;
    public String[] _rangelist = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _logopanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _resetbutton = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _backbutton = null;
    public anywheresoftware.b4a.objects.collections.Map _settings = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _erasebutton = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _sendbutton = null;
    public String[] _itemdata = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper[] _itempanels = null;
    public int[] _itemints = null;
    public String _scoretext = "";
    public String _ranktext = "";
    public int _rank = 0;
    public anywheresoftware.b4a.objects.B4XViewWrapper _infopanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper[] _cornerpanels = null;
    public String[] _keydata = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper[] _keypanels = null;
    public int _initialcols = 0;
    public String[] _menuitems = null;
    public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
    public com.syremex.futoshiki.main _main = null;

public String  _animateintropanels() throws Exception{
int _gap = 0 ;
int _starty = 0 ;
int _i = 0 ;
// _gap is the highest panel index shown. With ads removed it drops by one, so the last intro panel
// is left out.
_gap = (int) ((_intropanels.length-1));
if (main._remove_ads) { 
_gap = (int) (_gap-1);
_remove_ads();
 };
// The panels share the height left under a top band of 0.35 of the width. For example, width 900,
// height 1600 and _gap 5 give (1600-385)/5 = 243, which is then capped to 225. If _gap is 0 this
// divides by zero, gives Infinity, becomes Integer.MAX_VALUE and is then capped.
_starty = (int) (((activity.getHeight()-(0.25*activity.getWidth()+0.10*activity.getHeight()))/(double)_gap));
if (_starty>activity.getWidth()*0.25) { 
_starty = (int) (activity.getWidth()*0.25);
 };
{
final int step13 = 1;
final int limit13 = _gap;
// The loop is inclusive of _gap, so panels 0.._gap are placed at 0.35*width + _starty*i. In the
// example above the tops are 315, 540, 765 and so on.
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_intropanels[_i].setTop((int) (0.35*activity.getWidth()+(_starty*_i)));
_intropanels[_i].setVisible(__c.True);
_tween1.startTween((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_intropanels[_i].getObject()))),-activity.getWidth(),_intropanels[_i].getTop(),(float) (0.50f),(float) (0.02f),BA.ObjectToString("easeOut"),"");
 }
};
// The last argument names "showForcedPrivacyPolicy" for this tween of the button bar.
_tween1.startTween((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_buttonbarpanel.getObject()))),-__c.DipToCurrent((int) (2)),(int) (activity.getHeight()*0.90),(float) (0.50f),(float) (0.50f),BA.ObjectToString("easeOut"),"showForcedPrivacyPolicy");
// Keeps the bar drawn above the intro panels that were just shown.
_buttonbarpanel.BringToFront();
return "";
}
public String  _buttonbar_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl2.setObject((android.widget.TextView)(__c.Sender(ba)));
// The button's tag is its index (0-9) in the button bar.
switch (BA.switchObjectToInt(_lbl2.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5),(Object)(6),(Object)(7),(Object)(8),(Object)(9))) {
case 0: {
_showsettings();
 break; }
case 1: {
_showstats();
 break; }
case 2: {
_showhelp();
 break; }
case 3: {
_showleaderboard();
 break; }
case 4: {
_togglemenu();
 break; }
case 5: {
_opendeveloperstore();
 break; }
case 6: {
_showprivacy();
 break; }
case 7: {
_startnewgame();
 break; }
case 8: {
activity.Finish();
 break; }
case 9: {
_togglemenu();
 break; }
}
;
_ticktimer();
return "";
}
public String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _theclicked = null;
// Cells only react while a game is in progress.
if (__c.Not(_locked)) { 
if (true) return "";};
_theclicked = new anywheresoftware.b4a.objects.PanelWrapper();
_theclicked.setObject((android.view.ViewGroup)(__c.Sender(ba)));
// Cells whose tag ends in "-locked" are fixed and take no input. Any other tag must parse as the
// cell number.
if (BA.ObjectToString(_theclicked.getTag()).endsWith("-locked")) { 
if (true) return "";
 };
_clickedcell = (int)(BA.ObjectToNumber(_theclicked.getTag()));
// Centres the input panel on the clicked cell. For example, board top 300, cell top 200, cell
// height 100 and input height 60 give 300+200+20 = 520.
_inputpanel.setTop((int) (_boardpanel2.getTop()+_theclicked.getTop()+(_theclicked.getHeight()-_inputpanelheight)/(double)2));
_inputpanel.setHeight(_inputpanelheight);
_inputpanel.setVisible(__c.True);
_ticktimer();
return "";
}
public String  _showpromopanel() throws Exception{
// _selectedcell counts completed levels. The promo shows only when the count is exactly 10, so at
// most once per instance.
if (__c.Not(main._remove_ads) && _selectedcell==10 && main._promostate==0) { 
_adsblockedpanelview.setVisible(__c.True);
 };
return "";
}
public String  _maybeshowrating() throws Exception{
// Counted on every call, so the check for the fifth call happens once. If the score is still under
// 100 at that point, the rating label is not offered again in this instance.
_selectedcell = (int) (_selectedcell+1);
if (_selectedcell==5 && _rowcount>=100) { 
// The "ratingShown" key is saved, so the label never shows again once it has been shown.
if (__c.Not(_settings.ContainsKey((Object)("ratingShown")))) { 
_celllabel.setVisible(__c.True);
_settings.Put((Object)("ratingShown"),(Object)(__c.True));
_savesettings();
 };
 };
return "";
}
public String  _onlevelcompleted() throws Exception{
if (_islevelsolved()) { 
// Clearing _locked first makes the cells ignore clicks from here on.
_locked = __c.False;
// Points for the current board size and difficulty.
_rowcount = (int) (_rowcount+_itemints[_boardsizesetting*4+_difficultysetting]);
_settings.Put((Object)("score"),(Object)(_rowcount));
_submitscore = (int) (_submitscore+_itemints[_boardsizesetting*4+_difficultysetting]);
_settings.Put((Object)("submitscore"),(Object)(_submitscore));
_savesettings();
_itempanels[(int) (1)].setText(BA.ObjectToCharSequence(_rowcount));
_bottompanel.setVisible(__c.True);
_soundpool.PlaySound("levelcompleted");
// The settings are saved before the saved game is cleared. _maybeshowrating must run before
// _showpromopanel because it advances the shared counter.
_clearsavedgame();
_maybeshowrating();
_showpromopanel();
_refreshboard();
 }else {
_ticktimer();
 };
return "";
}
}
