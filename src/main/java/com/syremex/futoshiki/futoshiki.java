package com.syremex.futoshiki;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4a.samples.httputils2.httpjob;

import java.lang.reflect.Method;
import java.util.Arrays;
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
    public String _datafolder = "";
    public String _assetfolder = "";
    public anywheresoftware.b4a.objects.B4XViewWrapper _backgroundpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _gamepanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _mainpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _infopanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _completedpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _gamemenupanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _boardpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _signpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _keypadpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _buttonbarpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _leaderboardpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _privacypanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _overlaypanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _adsblockedpanel = null;
    public int _completedcount = 0;
    public anywheresoftware.b4a.objects.B4XViewWrapper _reviewpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _checkmark = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _personaladslabel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _buttonfont = null;
    public double _scale = 0;
    public int _backgroundlimit = 0;
    public int _panelcolor = 0;
    public int _barcolor = 0;
    public int _bordercolor = 0;
    public com.syremex.futoshiki.x2soundpool _soundpool = null;
    public anywheresoftware.b4a.objects.WebViewWrapper _leaderboardview = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _carterfont = null;
    public int[] _values = null;
    public String[] _solution = null;
    public int _gridsize = 0;
    public int _puzzleindex = 0;
    public String _savedcells = "";
    public int _cellcount = 0;
    public boolean _playing = false;
    public boolean _rebuildboard = false;
    public int _gamecount = 0;
    public String[] _inequalities = null;
    public anywheresoftware.b4a.objects.PanelWrapper[] _cellpanels = null;
    public anywheresoftware.b4a.objects.LabelWrapper[] _celllabels = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _bitmaps = null;
    public int[] _horizontalsigns = null;
    public int[] _verticalsigns = null;
    public anywheresoftware.b4a.objects.PanelWrapper _selectorpanel = null;
    public int _selectorheight = 0;
    public int _clickedcell = 0;
    public float _cellsize = 0f;
    public float _cellgap = 0f;
    public anywheresoftware.b4a.objects.B4XViewWrapper _hintbutton = null;
    public com.syremex.futoshiki.futoshiki_tween _tween1 = null;
    public int _bitindex = 0;
    public int _byteindex = 0;
    public byte[] _bitdata = null;
    public String _puzzlefile = "";
    public int _boardsizesetting = 0;
    public int _difficultysetting = 0;
    public int _soundsetting = 0;
    public String _codesetting = "";
    public int _score = 0;
    public int _pendingscore = 0;
    public int _ranking = 0;
    public boolean _showpersonalads = false;
    public anywheresoftware.b4a.objects.B4XViewWrapper _backgroundimage = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper[] _menupanels = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper[] _menulabels = null;
    public int[] _gridsizes = null;
    public String[] _menutexts = null;
    public String[] _sizelabels = null;
    public String[] _difficultylabels = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _logopanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _titlelabel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _creditlabel = null;
    public anywheresoftware.b4a.objects.collections.Map _settings = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _menuicon = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _menubutton = null;
    public String[] _headertexts = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper[] _headerlabels = null;
    public int[] _points = null;
    public String _serverurl = "";
    public String _appversion = "";
    public int _logoclicks = 0;
    public anywheresoftware.b4a.objects.B4XViewWrapper _codelabel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper[] _codebuttons = null;
    public String[] _barglyphs = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper[] _barbuttons = null;
    public int _soundbutton = 0;
    public String[] _soundglyphs = null;
    public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
    public com.syremex.futoshiki.main _main = null;


public String  _animatemenu() throws Exception{
int _last = 0 ;
int _rowspacing = 0 ;
int _i = 0 ;
// _last is the highest panel index shown. With ads removed it drops by one, so the last menu panel
// is left out.
_last = (int) ((_menupanels.length-1));
if (main._remove_ads) { 
_last = (int) (_last-1);
_hideremoveads();
 };
// The rows share the height left after 0.25 of the width and 0.10 of the height. For example, width
// 900, height 1600 and _last 3 give (1600-385)/3 = 405, which is then capped to 225. If _last is 0 this
// divides by zero, gives Infinity, becomes Integer.MAX_VALUE and is then capped.
_rowspacing = (int) (((activity.getHeight()-(0.25*activity.getWidth()+0.10*activity.getHeight()))/(double)_last));
if (_rowspacing>activity.getWidth()*0.25) { 
_rowspacing = (int) (activity.getWidth()*0.25);
 };
{
final int step13 = 1;
final int limit13 = _last;
// The loop is inclusive of _last, so panels 0.._last are placed at 0.35*width + _rowspacing*i. In the
// example above the tops are 315, 540, 765 and so on.
for (_i = (int) (0) ; (step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13); _i = ((int)(0 + _i + step13)) ) {
_menupanels[_i].setTop((int) (0.35*activity.getWidth()+(_rowspacing*_i)));
_menupanels[_i].setVisible(__c.True);
_tween1._starttween((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_menupanels[_i].getObject()))),-activity.getWidth(),_menupanels[_i].getTop(),(float) (0.50f),(float) (0.02f),BA.ObjectToString("easeOut"),"");
 }
};
// The last argument names "showForcedPrivacyPolicy" for this tween of the button bar.
_tween1._starttween((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_buttonbarpanel.getObject()))),-__c.DipToCurrent((int) (2)),(int) (activity.getHeight()*0.90),(float) (0.50f),(float) (0.50f),BA.ObjectToString("easeOut"),"showForcedPrivacyPolicy");
// Keeps the bar drawn above the menu panels that were just shown.
_buttonbarpanel.BringToFront();
return "";
}
public String  _buttonbar_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _button = null;
_button = new anywheresoftware.b4a.objects.LabelWrapper();
_button.setObject((android.widget.TextView)(__c.Sender(ba)));
// The button's tag is its index (0-9) in the button bar.
switch (BA.switchObjectToInt(_button.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3),(Object)(4),(Object)(5),(Object)(6),(Object)(7),(Object)(8),(Object)(9))) {
case 0: {
_sharegame();
 break; }
case 1: {
_updateleaderboard();
 break; }
case 2: {
_showinfo();
 break; }
case 3: {
_togglesound();
 break; }
case 4: {
_flipbuttonbar();
 break; }
case 5: {
_opendeveloperstore();
 break; }
case 6: {
_showprivacypolicy();
 break; }
case 7: {
_openFacebookPage();
 break; }
case 8: {
activity.Finish();
 break; }
case 9: {
_flipbuttonbar();
 break; }
}
;
_playtick();
return "";
}
public String  _cell_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _cell = null;
// Cells only react while a game is in progress.
if (__c.Not(_playing)) { 
if (true) return "";};
_cell = new anywheresoftware.b4a.objects.PanelWrapper();
_cell.setObject((android.view.ViewGroup)(__c.Sender(ba)));
// Cells whose tag ends in "-locked" are fixed and take no input. Any other tag must parse as the
// cell number.
if (BA.ObjectToString(_cell.getTag()).endsWith("-locked")) { 
if (true) return "";
 };
_clickedcell = (int)(BA.ObjectToNumber(_cell.getTag()));
// Centres the input panel on the clicked cell. For example, board top 300, cell top 200, cell
// height 100 and input height 60 give 300+200+20 = 520.
_selectorpanel.setTop((int) (_boardpanel.getTop()+_cell.getTop()+(_cell.getHeight()-_selectorheight)/(double)2));
_selectorpanel.setHeight(_selectorheight);
_selectorpanel.setVisible(__c.True);
_playtick();
return "";
}
public String  _showpromopanel() throws Exception{
// _completedcount counts completed levels. The promo shows only when the count is exactly 10, so at
// most once per instance.
if (__c.Not(main._remove_ads) && _completedcount==10 && main._promostate==0) { 
_adsblockedpanel.setVisible(__c.True);
 };
return "";
}
public String  _maybeshowrating() throws Exception{
// Counted on every call, so the check for the fifth call happens once. If the score is still under
// 100 at that point, the rating label is not offered again in this instance.
_completedcount = (int) (_completedcount+1);
if (_completedcount==5 && _score>=100) { 
// The "ratingShown" key is saved, so the label never shows again once it has been shown.
if (__c.Not(_settings.ContainsKey((Object)("ratingShown")))) { 
_reviewpanel.setVisible(__c.True);
_settings.Put((Object)("ratingShown"),(Object)(__c.True));
_savesettings();
 };
 };
return "";
}
public String  _checkcompleted() throws Exception{
if (_isboardsolved()) { 
// Clearing _playing first makes the cells ignore clicks from here on.
_playing = __c.False;
// Points for the current board size and difficulty.
_score = (int) (_score+_points[_boardsizesetting*_difficultylabels.length+_difficultysetting]);
_settings.Put((Object)("score"),(Object)(_score));
_pendingscore = (int) (_pendingscore+_points[_boardsizesetting*_difficultylabels.length+_difficultysetting]);
_settings.Put((Object)("submitscore"),(Object)(_pendingscore));
_savesettings();
_headerlabels[(int) (1)].setText(BA.ObjectToCharSequence(_score));
_completedpanel.setVisible(__c.True);
_soundpool._playsound("levelcompleted");
// The settings are saved before the saved game is cleared. _maybeshowrating must run before
// _showpromopanel because it advances the shared counter.
_clearsavedgame();
_maybeshowrating();
_showpromopanel();
_submitscore();
 }else {
_playtick();
 };
return "";
}

    public String _class_globals() throws Exception {

        this.activity = new ActivityWrapper();
        this._appname = "Futoshiki";
        this._datafolder = "";
        this._assetfolder = "";
        this._backgroundpanel = new B4XViewWrapper();
        this._gamepanel = new B4XViewWrapper();
        this._mainpanel = new B4XViewWrapper();
        this._infopanel = new B4XViewWrapper();
        this._completedpanel = new B4XViewWrapper();
        this._gamemenupanel = new B4XViewWrapper();
        this._boardpanel = new B4XViewWrapper();
        this._signpanel = new B4XViewWrapper();
        this._keypadpanel = new B4XViewWrapper();
        this._buttonbarpanel = new B4XViewWrapper();
        this._leaderboardpanel = new B4XViewWrapper();
        this._privacypanel = new B4XViewWrapper();
        this._overlaypanel = new B4XViewWrapper();
        this._adsblockedpanel = new B4XViewWrapper();
        this._completedcount = 0;
        this._reviewpanel = new B4XViewWrapper();
        this._checkmark = new B4XViewWrapper();
        this._personaladslabel = new B4XViewWrapper();
        this._xui = new B4XViewWrapper.XUI();
        this._buttonfont = new B4XViewWrapper.B4XFont();
        this._scale = 0.0;
        this._backgroundlimit = 11;
        this._panelcolor = Colors.Black;
        this._barcolor = -1285134746;
        this._bordercolor = Colors.White;
        this._soundpool = new x2soundpool();
        this._leaderboardview = new WebViewWrapper();
        this._carterfont = new B4XViewWrapper.B4XFont();
        // 81 slots fit the largest board in _gridsizes, 9 x 9, so the per-cell arrays are never
        // resized for smaller boards.
        this._values = new int[81];
        this._solution = new String[81];
        // A new String array holds nulls, so this fill makes every entry start as an empty string
        // until _loadPuzzle sets it.
        Arrays.fill(this._solution, "");
        this._gridsize = 0;
        this._puzzleindex = 0;
        this._savedcells = "";
        this._cellcount = 0;
        this._playing = false;
        this._rebuildboard = false;
        this._gamecount = 0;
        this._inequalities = new String[]{"bigger_left", "bigger_right", "bigger_up", "bigger_down"};
        this._cellpanels = new PanelWrapper[81];
        int panelCount = this._cellpanels.length;
        // Each slot gets its own wrapper, so later code can use any index without a null check.
        for (int index = 0; index < panelCount; index++) {
            this._cellpanels[index] = new PanelWrapper();
        }
        this._celllabels = new LabelWrapper[81];
        int labelCount = this._celllabels.length;
        for (int index = 0; index < labelCount; index++) {
            this._celllabels[index] = new LabelWrapper();
        }
        this._bitmaps = new CanvasWrapper.BitmapWrapper[4];
        int bitmapCount = this._bitmaps.length;
        for (int index = 0; index < bitmapCount; index++) {
            this._bitmaps[index] = new CanvasWrapper.BitmapWrapper();
        }
        this._horizontalsigns = new int[81];
        this._verticalsigns = new int[81];
        this._selectorpanel = new PanelWrapper();
        this._selectorheight = 0;
        this._clickedcell = 0;
        this._cellsize = 0.0F;
        this._cellgap = 0.0F;
        this._hintbutton = new B4XViewWrapper();
        this._tween1 = new futoshiki_tween();
        this._bitindex = 0;
        this._byteindex = 0;
        this._bitdata = new byte[9000];
        this._puzzlefile = "";
        this._boardsizesetting = 0;
        this._difficultysetting = 0;
        this._soundsetting = 0;
        this._codesetting = "";
        this._score = 0;
        this._pendingscore = 0;
        this._ranking = 0;
        this._showpersonalads = false;
        this._backgroundimage = new B4XViewWrapper();
        this._menupanels = new B4XViewWrapper[4];
        int menuPanelCount = this._menupanels.length;
        for (int index = 0; index < menuPanelCount; index++) {
            this._menupanels[index] = new B4XViewWrapper();
        }
        this._menulabels = new B4XViewWrapper[4];
        int menuLabelCount = this._menulabels.length;
        for (int index = 0; index < menuLabelCount; index++) {
            this._menulabels[index] = new B4XViewWrapper();
        }
        // Index-matched with _sizelabels, so _gridsizes[i] is the size shown as _sizelabels[i]; both
        // hold six entries.
        this._gridsizes = new int[]{4, 5, 6, 7, 8, 9};
        this._menutexts = new String[]{"play", "4x4", "easy", "remove ads"};
        this._sizelabels = new String[]{"4 x 4", "5 x 5", "6 x 6", "7 x 7", "8 x 8", "9 x 9"};
        this._difficultylabels = new String[]{"easy", "medium", "hard", "expert"};
        this._logopanel = new B4XViewWrapper();
        this._titlelabel = new B4XViewWrapper();
        this._creditlabel = new B4XViewWrapper();
        this._settings = new Map();
        this._menuicon = new B4XViewWrapper();
        this._menubutton = new B4XViewWrapper();
        this._headertexts = new String[]{"Score", "0", "Ranking", "0"};
        this._headerlabels = new B4XViewWrapper[4];
        int headerLabelCount = this._headerlabels.length;
        for (int index = 0; index < headerLabelCount; index++) {
            this._headerlabels[index] = new B4XViewWrapper();
        }
        // 24 values in six groups of four, the same count as _gridsizes times _difficultylabels.
        this._points = new int[]{1, 3, 5, 7, 2, 5, 8, 11, 4, 8, 12, 16, 7, 12, 17, 23, 11, 17, 23, 29, 16,
                23, 30, 37};
        // _appname must already be set here, because both _serverurl and _appversion are built from
        // it.
        this._serverurl = this._decodeString("myyu?44rtsj~9stymnsl3gj4fuux4") + this._appname + this._decodeString("4qjfijwgtfwi3umu");
        this._appversion = this._appname + "/1.1";
        this._logoclicks = 0;
        this._codelabel = new B4XViewWrapper();
        this._codebuttons = new B4XViewWrapper[4];
        int codeButtonCount = this._codebuttons.length;
        for (int index = 0; index < codeButtonCount; index++) {
            this._codebuttons[index] = new B4XViewWrapper();
        }
        this._barglyphs = new String[]{"%", "&", "|", ")", ">", "+", "$", "~", "*", ">"};
        // One button per glyph in _barglyphs; there are 10.
        this._barbuttons = new B4XViewWrapper[this._barglyphs.length];
        int barButtonCount = this._barbuttons.length;
        for (int index = 0; index < barButtonCount; index++) {
            this._barbuttons[index] = new B4XViewWrapper();
        }
        this._soundbutton = 3;
        this._soundglyphs = new String[]{")", "("};
        return "";
    }

    public String _codebutton_click() throws Exception {

        B4XViewWrapper sender
                = new B4XViewWrapper();

        sender.setObject(Common.Sender(this.ba));

        // The button's own text picks the action: 0 OK, 1 DEL, 2 CANCEL, 3 SEND. Text outside that
        // list matches no branch and does nothing.
        if (BA.switchObjectToInt(sender.getText(), "OK", "DEL", "CANCEL", "SEND") == 0) {

            this._codesetting = this._codelabel.getText();

            // The code goes into the map before _savesettings, so the saved settings include it.
            this._settings.Put("code", this._codesetting);

            this._savesettings();

            this._getScore();

            this._showpage(this._mainpanel);

        } else if (BA.switchObjectToInt(sender.getText(), "OK", "DEL", "CANCEL", "SEND") == 1) {

            // Remove the last entered character
            if (this._codelabel.getText().length() > 0) {

                // The length check keeps the substring end from reaching -1 on empty text.
                this._codelabel.setText(BA.ObjectToCharSequence(this._codelabel.getText().substring(0, this._codelabel.getText().length() - 1)));

            }

            this._verifycode();

        } else if (BA.switchObjectToInt(sender.getText(), "OK", "DEL", "CANCEL", "SEND") == 2) {

            this._showpage(this._mainpanel);

        } else if (BA.switchObjectToInt(sender.getText(), "OK", "DEL", "CANCEL", "SEND") == 3) {

            StringBuilder message = new StringBuilder();

            message.append(this._decodeString("R~%xhtwj%xmfwnsl%htij%ktw%"));

            message.append(this._appname);

            message.append(" is: ");

            // This shows the saved _codesetting, not the text currently typed into _codelabel.
            message.append(this._codesetting);

            this._sharetext("", message.toString(), "");

        }

        return "";
    }

    public String _codekey_click() throws Exception {

        LabelWrapper key
                = new LabelWrapper();

        // The sender must be a TextView, or the cast throws.
        key.setObject((TextView) Common.Sender(this.ba));

        // The code is limited to 15 characters
        if (this._codelabel.getText().length() < 15) {

            this._codelabel.setText(BA.ObjectToCharSequence(this._codelabel.getText() + key.getText()));

        }

        // The OK button is checked again even when the key was ignored at the 15-character limit.
        this._verifycode();

        return "";
    }

    public String _completedmenu_click() throws Exception {

        B4XViewWrapper sender
                = new B4XViewWrapper();

        sender.setObject(Common.Sender(this.ba));

        if (BA.switchObjectToInt(sender.getText(), "new game", "main menu") == 0) {

            this._newgame();

        } else if (BA.switchObjectToInt(sender.getText(), "new game", "main menu") == 1) {

            this._showpage(this._mainpanel);

        }

        return "";
    }

    // Creates the button bar below the screen with one label per key glyph
    public String buildButtonBar() throws Exception {

        this._buttonbarpanel = this._xui.CreatePanel(this.ba, "");

        // Filled with the shared _barcolor, with a 2 dip border in _bordercolor.
        this._buttonbarpanel.SetColorAndBorder(this._barcolor, Common.DipToCurrent(2), this._bordercolor, 0);

        // The top edge sits at 100% of the height, so the bar starts below the visible area. It is
        // 200% of the width wide and 9% of the height tall; a 1920 px screen gives (int)(1920 *
        // 0.09) = 172 px.
        this._mainpanel.AddView((View) this._buttonbarpanel.getObject(), -Common.DipToCurrent(2), Common.PerYToCurrent(100.0F, this.ba), Common.PerXToCurrent(200.0F, this.ba) + Common.DipToCurrent(4), (int) (Common.PerYToCurrent(100.0F, this.ba) * 0.09));

        // Each button is a fifth of the screen width, so ten keys span two screen widths, matching
        // the bar's 200% width. At 1080 px, buttons are 216 px and the last starts at 1944.
        int buttonWidth = (int) (Common.PerXToCurrent(100.0F, this.ba) / 5.0);

        int lastIndex = this._barbuttons.length - 1;

        for (int index = 0; index <= lastIndex; ++index) {

            B4XViewWrapper button
                    = new B4XViewWrapper();

            button.setObject(this._createlabel("buttonbar").getObject());

            button.setFont(this._buttonfont);

            button.setText(BA.ObjectToCharSequence(this._barglyphs[index]));

            // The tag holds the key's index, the same index used in _barglyphs and _barbuttons.
            button.setTag(index);

            button.setTextColor(Colors.White);

            button.SetTextAlignment("CENTER", "CENTER");

            // scale must be set to a non-zero value before this runs; _class_globals leaves it at
            // 0.0.
            button.setTextSize((float) (Common.PerYToCurrent(7.5F, this.ba) / this._scale));

            // Each button sits 4% of the bar height down; a 172 px bar gives (int)(172 * 0.04) = 6
            // px.
            this._buttonbarpanel.AddView((View) button.getObject(), buttonWidth * index, (int) (this._buttonbarpanel.getHeight() * 0.04), buttonWidth, this._buttonbarpanel.getHeight());

            this._setshadowlayer((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) button.getObject()), Common.DipToCurrent(2), Common.DipToCurrent(1), Common.DipToCurrent(1), Colors.Black);

            // This replaces the placeholder wrapper made in _class_globals.
            this._barbuttons[index] = button;

        }

        return "";
    }

public String buildKeypad() throws Exception{
int i = 0;
String[] _buttonnames = null;
int _j = 0;
_keypadpanel = B4XViewWrapper.XUI.CreatePanel(ba,"");
_keypadpanel.setVisible(Common.False);
_keypadpanel.SetColorAndBorder(_panelcolor,(int) (0),_barcolor,Common.DipToCurrent((int) (2)));
// the keypad starts off-screen, one screen width to the right
activity.AddView((View)(_keypadpanel.getObject()),Common.PerXToCurrent((float) (100),ba),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
LabelWrapper _lbl = _createlabel("");
B4XViewWrapper _lbltitle = new B4XViewWrapper();
_lbltitle.setObject((Object)(_lbl.getObject()));
_lbltitle.setFont(_carterfont);
_lbltitle.setText(BA.ObjectToCharSequence(_decodeString("YMNX%HTIJ%\\FX%LJSJWFYJI%KTW%^TZ%YT%PJJU%YWFHP%TK%^TZW%XHTWJ%TS%RZQYNUQJ%IJ[NHJX3\u000f\u000fNK%^TZ%MF[J%F%HTIJ%KWTR%FSTYMJW%IJ[NHJ%JSYJW%NY%MJWJ%TW%UWJXX%TP%YT%HTSYNSZJ3")));
_lbltitle.setTextColor(Colors.White);
_lbltitle.setTextSize((float) (Common.PerXToCurrent((float) (5),ba)/_scale));
_lbltitle.SetTextAlignment("TOP","CENTER");
_keypadpanel.AddView((View)(_lbltitle.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (40),ba));
_codelabel.setObject((Object)(_createlabel("").getObject()));
_codelabel.setFont(_carterfont);
_codelabel.setTextColor(Colors.White);
_codelabel.setTextSize((float) (Common.PerXToCurrent((float) (5),ba)/_scale));
_codelabel.SetTextAlignment("CENTER","CENTER");
_keypadpanel.AddView((View)(_codelabel.getObject()),(int) (0),Common.PerYToCurrent((float) (45),ba),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (10),ba));
// sixteen hex keys, laid out in two rows of eight
{
final double step = 1;
final double limit = (double) (15);
for (i = (int) (0); i <= limit ; i += step ) {
B4XViewWrapper _codekey = new B4XViewWrapper();
_codekey.setObject((Object)(_createlabel("codeKey").getObject()));
_codekey.setFont(_carterfont);
_codekey.setText(BA.ObjectToCharSequence("0123456789ABCDEF".charAt(i)));
_codekey.setTextColor(Colors.White);
_codekey.setTextSize((float) (Common.PerXToCurrent((float) (5),ba)/_scale));
_codekey.SetTextAlignment("CENTER","CENTER");
_keypadpanel.AddView((View)(_codekey.getObject()),(int) (Common.PerXToCurrent((float) (2),ba)+(i%8)*Common.PerXToCurrent((float) (12),ba)),(int) (Common.PerYToCurrent((float) (70),ba)+Common.Floor(i/(double)8)*Common.PerYToCurrent((float) (10),ba)),Common.PerXToCurrent((float) (12),ba),Common.PerYToCurrent((float) (8),ba));
 }
};
_buttonnames = new String[]{"OK","DEL","CANCEL","SEND"};
{
final int step = 1;
final int limit = (int) (_buttonnames.length-1);
for (_j = (int) (0); _j <= limit ; _j = _j + step ) {
B4XViewWrapper _codebutton = new B4XViewWrapper();
_codebutton.setObject((Object)(_createlabel("codeButton").getObject()));
_codebutton.setFont(_carterfont);
_codebutton.setText(BA.ObjectToCharSequence(_buttonnames[_j]));
_codebutton.setTextColor(Colors.White);
_codebutton.SetTextAlignment("CENTER","CENTER");
_keypadpanel.AddView((View)(_codebutton.getObject()),(int) (_j*Common.PerXToCurrent((float) (25),ba)),Common.PerYToCurrent((float) (90),ba),Common.PerXToCurrent((float) (20),ba),Common.PerYToCurrent((float) (10),ba));
_codebuttons[_j].setObject((Object)(_codebutton.getObject()));
 }
};
return "";
}
public String _buildviews() throws Exception{
_soundpool._initialize(ba);
_soundpool._addsound("tick",_assetfolder,"tick.mp3");
_soundpool._addsound("levelcompleted",_assetfolder,"levelcompleted.mp3");
if (_soundsetting==0) {
_playtune();};
buildButtonBar();
buildGamePage();
_createinfopanel();
buildKeypad();
_createleaderboardpanel();
_buildprivacypolicy();
_refreshsettinglabels();
_createOverlayPanels();
_buildoverlay();
// move the logo to the top and drop the credit label out of view
_tween1._starttween((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_logopanel.getObject()))),-Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (5)),(float) (0.5),(float) (1),"easeOut","");
_tween1._starttween((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_creditlabel.getObject()))),_creditlabel.getLeft(),Common.PerYToCurrent((float) (120),ba),(float) (0.5),(float) (1),"easeIn","hideCredit");
return "";
}

    /**
     * Builds the hidden game page. Needs xui, activity, _buttonfont and a nonzero scale set,
     * and _signpanel, _selectorpanel, _menuicon and _hintbutton non-null because they are filled in
     * place. _headerlabels must have at least as many slots as _headertexts. Always returns an empty
     * string.
     */
    public String buildGamePage() throws Exception {
        // Full-screen container panel, hidden until shown.
        _gamepanel = _xui.CreatePanel(ba, "");
        _gamepanel.setVisible(false);
        // While this parent is hidden, none of the overlays below are drawn.
        activity.AddView((View)_gamepanel.getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba));

        _boardpanel = _xui.CreatePanel(ba, "");
        _gamepanel.AddView((View)_boardpanel.getObject(), 0, Common.PerXToCurrent(18, ba), Common.PerXToCurrent(100, ba), Common.PerXToCurrent(100, ba));

        _signpanel.setObject(_xui.CreatePanel(ba, "").getObject());
        _gamepanel.AddView((View)_signpanel.getObject(), 0, Common.PerXToCurrent(18, ba), Common.PerXToCurrent(100, ba), Common.PerXToCurrent(100, ba));

        // Translucent dark strip of the number selector.
        _selectorpanel.Initialize(ba, "");
        // Added after the board and sign panels so it draws above them. The header and menus are
        // added later and stay above it.
        _gamepanel.AddView((View)_selectorpanel.getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.PerXToCurrent(100, ba));
        _selectorpanel.setColor(0xd0000000);

        // Header bar across the top.
        B4XViewWrapper header = _xui.CreatePanel(ba, "");
        header.SetColorAndBorder(_barcolor, Common.DipToCurrent(2), _bordercolor, 0);
        // Starting 2dip left and 4dip wider pushes the side borders off screen, leaving only the
        // top and bottom edges visible.
        _gamepanel.AddView((View)header.getObject(), - Common.DipToCurrent(2), Common.DipToCurrent(2), (Common.PerXToCurrent(100, ba) + Common.DipToCurrent(4)), Common.PerXToCurrent(17, ba));

        // "#" label inside the header.
        _menuicon.setObject(_createlabel("").getObject());
        _menuicon.setFont(_buttonfont);
        _menuicon.setText(BA.ObjectToCharSequence("#"));
        _menuicon.setTextColor(Colors.White);
        // Text size is a pixel length divided by scale, so text grows with screen width. A zero
        // scale gives a non-finite size.
        _menuicon.setTextSize((float)(Common.PerXToCurrent(10, ba) / _scale));
        _menuicon.SetTextAlignment("CENTER", "CENTER");
        // Centres the 10% label in a 15% band: (15 - 10) / 2 = 2.5% of the width from the top.
        header.AddView((View)_menuicon.getObject(), Common.PerXToCurrent(2, ba) , (int)((Common.PerXToCurrent(15, ba) - Common.PerXToCurrent(10, ba)) / 2.0), Common.PerXToCurrent(10, ba), Common.PerXToCurrent(10, ba));
        _setshadowlayer((ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)_menuicon.getObject()), Common.DipToCurrent(1), Common.DipToCurrent(0), Common.DipToCurrent(0), Colors.Black);

        // Touch area that opens the in-game menu.
        _menubutton = _xui.CreatePanel(ba, "showInGameMenu");
        // Added after the header so it lies over the "#" label and receives touches across the
        // left 20%.
        _gamepanel.AddView((View)_menubutton.getObject(), 0, 0, Common.PerXToCurrent(20, ba), Common.PerXToCurrent(15, ba));

        // Header labels, two rows per column.
        for (int i = 0; i <= _headertexts.length - 1; i++) {
            B4XViewWrapper btn = new B4XViewWrapper();
            btn.setObject(_createlabel("").getObject());
            btn.setFont(_buttonfont);
            btn.setText(BA.ObjectToCharSequence(_headertexts[i]));
            btn.setTextColor(Colors.White);
            btn.setTextSize((float)(Common.PerXToCurrent(8, ba) / _scale));
            btn.SetTextAlignment("CENTER", "CENTER");
            // Two rows per column: column = floor(i / 2), row = i % 2. For i = 3 the label sits at
            // left 10% + 45% = 55% of the width and top 8% + 2dip. Only four tags fit before
            // labels run past the right edge.
            header.AddView((View)btn.getObject(), (int)(Common.PerXToCurrent(10, ba) + Common.PerXToCurrent(45, ba) * Common.Floor(i / 2d)), Common.PerXToCurrent(8, ba) * (i % 2) + Common.DipToCurrent(2), Common.PerXToCurrent(45, ba), Common.PerXToCurrent(8, ba));
            _headerlabels[i] = btn;
            _setshadowlayer((ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)btn.getObject()), Common.DipToCurrent(1), Common.DipToCurrent(0), Common.DipToCurrent(0), Colors.Black);
        }

        // Panel shown when the puzzle is completed.
        _completedpanel = _xui.CreatePanel(ba, "");
        _completedpanel.SetColorAndBorder(_panelcolor, Common.DipToCurrent(2), _bordercolor, 0);
        // Centred: left (100 - 75) / 2 = 12.5% of the width. Top is the 17% header plus (100 - 80)
        // / 2 = 10%, so it starts at 27%.
        _gamepanel.AddView((View)_completedpanel.getObject(), (int)((Common.PerXToCurrent(100, ba) - Common.PerXToCurrent(75, ba)) / 2.0), (int)(Common.PerXToCurrent(17, ba) + (Common.PerXToCurrent(100, ba) - Common.PerXToCurrent(80, ba)) / 2.0), Common.PerXToCurrent(75, ba), Common.PerXToCurrent(80, ba));

        B4XViewWrapper winTitle = new B4XViewWrapper();
        winTitle.setObject(_createlabel("").getObject());
        winTitle.setFont(_buttonfont);
        winTitle.setText(BA.ObjectToCharSequence("well done!"));
        winTitle.setTextColor(Colors.White);
        winTitle.setTextSize((float)(Common.PerXToCurrent(13, ba) / _scale));
        winTitle.SetTextAlignment("CENTER", "CENTER");
        // Width is read after the panel was added at 75%, so the label spans the panel.
        _completedpanel.AddView((View)winTitle.getObject(), 0, Common.PerXToCurrent(2, ba), _completedpanel.getWidth(), Common.PerXToCurrent(12, ba));

        B4XViewWrapper text = new B4XViewWrapper();
        text.setObject(_createlabel("").getObject());
        text.setFont(_buttonfont);
        text.setText(BA.ObjectToCharSequence("you've successfully" + "\n" + "completed this" + "\n" + "futoshiki puzzle."));
        text.setTextColor(Colors.White);
        text.setTextSize((float)(Common.PerXToCurrent(7, ba) / _scale));
        text.SetTextAlignment("CENTER", "CENTER");
        _completedpanel.AddView((View)text.getObject(), 0, Common.PerXToCurrent(14, ba), _completedpanel.getWidth(), Common.PerXToCurrent(30, ba));

        String[] completedButtons = new String[] {"new game", "main menu"};
        for (int i = 0; i <= completedButtons.length - 1; i++) {
            B4XViewWrapper btn = new B4XViewWrapper();
            // Both buttons share one event name and reach the same handler.
            btn.setObject(_createlabel("completedMenu").getObject());
            btn.setFont(_buttonfont);
            btn.setText(BA.ObjectToCharSequence(completedButtons[i]));
            btn.setTextColor(Colors.White);
            btn.setTextSize((float)(Common.PerXToCurrent(7.5f, ba) / _scale));
            btn.SetColorAndBorder(Colors.Black, Common.DipToCurrent(2), _bordercolor, 0);
            btn.SetTextAlignment("CENTER", "CENTER");
            // Buttons are half the panel width, centred with left = 0.5w - 0.25w = 0.25w. Rows are
            // 15% apart and 13% tall, leaving a 2% gap. Two buttons start at 50% and 65%, so the
            // last ends at 78% of an 80%-tall panel.
            _completedpanel.AddView((View)btn.getObject(), (int)(_completedpanel.getWidth() * 0.5 - _completedpanel.getWidth() * 0.25), (int)(Common.PerXToCurrent(50, ba) + Common.PerXToCurrent(15, ba) * i), (int)(_completedpanel.getWidth() * 0.5), Common.PerXToCurrent(13, ba));
        }

        // In-game menu panel, laid out like the completed panel.
        _gamemenupanel = _xui.CreatePanel(ba, "");
        _gamemenupanel.SetColorAndBorder(_panelcolor, Common.DipToCurrent(2), _bordercolor, 0);
        // Same rectangle as the completed panel. Because it is added later, it draws on top when
        // both are visible.
        _gamepanel.AddView((View)_gamemenupanel.getObject(), (int)((Common.PerXToCurrent(100, ba) - Common.PerXToCurrent(75, ba)) / 2.0), (int)(Common.PerXToCurrent(17, ba) + (Common.PerXToCurrent(100, ba) - Common.PerXToCurrent(80, ba)) / 2.0), Common.PerXToCurrent(75, ba), Common.PerXToCurrent(80, ba));

        B4XViewWrapper question = new B4XViewWrapper();
        question.setObject(_createlabel("").getObject());
        question.setFont(_buttonfont);
        question.setText(BA.ObjectToCharSequence("what would you" + "\n" + "like to do?"));
        question.setTextColor(Colors.White);
        question.setTextSize((float)(Common.PerXToCurrent(7.5f, ba) / _scale));
        question.SetTextAlignment("CENTER", "CENTER");
        _gamemenupanel.AddView((View)question.getObject(), 0, Common.PerXToCurrent(2, ba), _gamemenupanel.getWidth(), Common.PerXToCurrent(18, ba));

        String[] gameButtons = new String[] {"continue", "restart", "new game", "main menu"};
        for (int i = 0; i <= gameButtons.length - 1; i++) {
            B4XViewWrapper btn = new B4XViewWrapper();
            // All four buttons share one event name and reach the same handler.
            btn.setObject(_createlabel("gameMenu").getObject());
            btn.setFont(_buttonfont);
            btn.setText(BA.ObjectToCharSequence(gameButtons[i]));
            btn.setTextColor(Colors.White);
            btn.setTextSize((float)(Common.PerXToCurrent(7.5f, ba) / _scale));
            btn.SetColorAndBorder(Colors.Black, Common.DipToCurrent(2), _bordercolor, 0);
            btn.SetTextAlignment("CENTER", "CENTER");
            // Four rows start at 20%, 35%, 50% and 65%. The last ends at 78%, just inside the 80%
            // panel height.
            _gamemenupanel.AddView((View)btn.getObject(), (int)(_gamemenupanel.getWidth() * 0.5 - _gamemenupanel.getWidth() * 0.25), (int)(Common.PerXToCurrent(20, ba) + Common.PerXToCurrent(15, ba) * i), (int)(_gamemenupanel.getWidth() * 0.5), Common.PerXToCurrent(13, ba));
        }

        // Hint button placed under the board.
        _hintbutton.setObject(_createlabel("hint").getObject());
        _hintbutton.setFont(_buttonfont);
        _hintbutton.setText(BA.ObjectToCharSequence("^"));
        _hintbutton.setTextColor(Colors.White);
        _hintbutton.setTextSize((float)(Common.PerXToCurrent(6, ba) / _scale));
        _hintbutton.SetTextAlignment("CENTER", "CENTER");
        _hintbutton.SetColorAndBorder(_barcolor, Common.DipToCurrent(2), Colors.Black, Common.PerXToCurrent(6, ba));
        // Placed from _boardpanel's top and height, so _boardpanel must already be laid out. The
        // top is 18% + 100% of the width + 5dip.
        _gamepanel.AddView((View)_hintbutton.getObject(), Common.PerXToCurrent(2, ba), _boardpanel.getTop() + _boardpanel.getHeight() + Common.DipToCurrent(5), Common.PerXToCurrent(12, ba), Common.PerXToCurrent(12, ba));

        _rebuildboard = true;
        return "";
    }

public String  _buildboard() throws Exception{
int _i = 0;
PanelWrapper _board = null;
// A rebuild at a new size would otherwise keep the previous cells.
_boardpanel.RemoveAllViews();
{
final int step5 = 1;
final int limit5 = (int) (_cellcount-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_board = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup) _boardpanel.getObject());
// Cell i sits at column i mod n and row floor(i/n), each step being one cell plus one gap. With
// n=4, size 80 and gap 4, cell 6 goes to x=168, y=84.
_cellpanels[_i] = _addCell(_board,(int) ((double) (_cellgap*(_i%_gridsize))+_cellsize*(_i%_gridsize)),(int) (anywheresoftware.b4a.keywords.Common.Floor(_i/(double)_gridsize)*_cellgap+anywheresoftware.b4a.keywords.Common.Floor(_i/(double)_gridsize)*_cellsize),(int) (_cellsize),(int) (_cellsize),BA.NumberToString(_i),BA.NumberToString(0),"cell");
 }
};
// Width is n cells plus n-1 gaps, e.g. 4*80+3*4=332. It must be set before the left edge below,
// which centres the board using this width.
_boardpanel.setWidth((int) (_cellsize*_gridsize+_cellgap*(_gridsize-1)));
_boardpanel.setLeft((int) ((_gamepanel.getWidth()-_boardpanel.getWidth())/(double)2));
// Sign icons are placed from cell coordinates, so the sign panel must share the board's left edge.
_signpanel.setLeft(_boardpanel.getLeft());
return "";
}
public String  _loadsvgbitmaps() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
com.iox.ioxsvg.ioxsvg _svg1 = null;
{
final int step1 = 1;
// One square bitmap per name in _inequalities, read from the asset "<name>.svg". _cellsize must be
// set first, and _bitmaps must be at least as long.
final int limit1 = (int) (_inequalities.length-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
// A new canvas and bitmap each pass keeps every stored bitmap separate.
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_svg1 = new com.iox.ioxsvg.ioxsvg();
_b.InitializeMutable((int) (_cellsize),(int) (_cellsize));
_c.Initialize2((android.graphics.Bitmap)(_b.getObject()));
 // render the svg asset into the mutable bitmap
_svg1._initialize(ba,_inequalities[_i]+".svg");
_svg1._setvvvv0(_b.getWidth());
_svg1._setvvvv5(_b.getHeight());
_svg1._vvv4(_c);
_bitmaps[_i] = _b;
 }
};
return "";
}
public String  _createinfopanel() throws Exception{
anywheresoftware.b4a.objects.WebViewWrapper _wb = null;
String _path = "";
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
String _html = "";
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
_wb = new anywheresoftware.b4a.objects.WebViewWrapper();
_infopanel = _xui.CreatePanel(ba,"infoclose");
_infopanel.setColor((int) (0x80000000));
 // the dialog starts off-screen to the right
activity.AddView((android.view.View)(_infopanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p = _xui.CreatePanel(ba,"");
_p.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Inner height is the screen height minus the 13%x close button and two 2%x margins.
_infopanel.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
_html = anywheresoftware.b4a.keywords.Common.File.ReadString(_assetfolder,"how_to_play.html");
 // image references in the html are resolved against the asset folder
_path = _xui.FileUri(_assetfolder,"info.png");
// Everything before the last '/' of the URI replaces every "[path]", with no trailing slash. A URI
// ending ".../x/info.png" gives ".../x". With no '/' at all, substring(0, -1) throws.
_html = _html.replace("[path]",_path.substring((int) (0),_path.lastIndexOf("/")));
_wb.Initialize(ba,"");
_wb.LoadHtml(_html);
_wb.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_wb.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_wb.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
// Sizing uses _p's dimensions, so _p must already be added to the dialog above.
_p.AddView((android.view.View)(_wb.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b.setObject(_createlabel("infoClose").getObject());
_b.SetTextAlignment("CENTER","CENTER");
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setFont(_buttonfont);
// Text size is 7.5%x divided by _scale, so it follows screen width.
_b.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),ba)/(double)_scale));
_b.setText(BA.ObjectToCharSequence("Close"));
_b.SetColorAndBorder(Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_bordercolor,(int) (0));
// Left is 30%x and width 40%x, centring the button; it fills the bottom 13%x of the screen.
_infopanel.AddView((android.view.View)(_b.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba));
return "";
}
public anywheresoftware.b4a.objects.LabelWrapper  _createlabel(String _evt) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(ba,_evt);
return _lbl;
}
public String  _createleaderboardpanel() throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
_leaderboardpanel = _xui.CreatePanel(ba,"leaderboardClose");
_leaderboardpanel.setColor((int) (0x80000000));
 // the panel starts off-screen to the right
activity.AddView((android.view.View)(_leaderboardpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p = _xui.CreatePanel(ba,"");
_p.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_leaderboardpanel.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
_leaderboardview.Initialize(ba,"");
_leaderboardview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_leaderboardview.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_leaderboardview.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
// _p must already be sized by the AddView above, since its width and height are read here.
_p.AddView((android.view.View)(_leaderboardview.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b.setObject(_createlabel("leaderboardClose").getObject());
_b.SetTextAlignment("CENTER","CENTER");
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_b.setFont(_buttonfont);
_b.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),ba)/(double)_scale));
_b.setText(BA.ObjectToCharSequence("MENU"));
_b.SetColorAndBorder(_panelcolor,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_bordercolor,(int) (0));
_leaderboardpanel.AddView((android.view.View)(_b.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba));
return "";
}
public String  _drawsigns() throws Exception{
int _k = 0;
int _r = 0;
int _c = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _icon = null;
int _bitmapindex = 0;
int _w = 0;
int _iconwidth = 0;
int _iconheight = 0;
int _left = 0;
int _top = 0;
// Clearing first stops a redraw from stacking new sign icons on old ones.
_signpanel.RemoveAllViews();
 // signs between horizontally neighbouring cells
{
final int step2 = 1;
final int limit2 = (int) ((_gridsize-1)*_gridsize-1);
for (_k = (int) (0) ; (step2 > 0 && _k <= limit2) || (step2 < 0 && _k >= limit2); _k = ((int)(0 + _k + step2)) ) {
if (_horizontalsigns[_k]!=0) { 
_r = 0;
// Horizontal signs are indexed per row pair: n rows of n-1 gaps, so k runs to n*(n-1)-1. With n=5
// and k=7 the row is 1, the gap column is 3, and the left cell of the pair is cell 8.
_r = (int) (_k/(double)(_gridsize-1));
_c = (int) (_k%(_gridsize-1));
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bitmapindex = 0;
// Sign value v selects arrow bitmap v-1, so value 1 is _bitmaps[0]; values must stay within
// the bitmaps loaded.
_bitmapindex = (int) (_horizontalsigns[_k]-1);
_icon.Initialize(ba,"");
_w = 0;
_w = _celllabels[_k].getWidth();
_iconwidth = (int) (_w*0.7);
_iconheight = (int) (_w*0.7);
_left = 0;
_left = (int) (_cellpanels[(int) (_r*_gridsize+_c)].getLeft());
_top = 0;
_top = (int) (_cellpanels[(int) (_r*_gridsize+_c)].getTop());
// The icon is 0.7 of the label width, vertically centred in the row, and shifted so 57% of it lies
// left of the next cell's edge, straddling the gap. With w=100 and _iconwidth=70, about 40 px sits before
// the gap.
_signpanel.AddView((android.view.View)(_icon.getObject()),(int) (_left+_cellgap+_cellsize-(_iconwidth*0.57)),(int) (_top+0.5*_cellsize-(_iconheight/(double)2)),_iconwidth,_iconheight);
_icon.setBitmap((android.graphics.Bitmap)(_bitmaps[_bitmapindex].getObject()));
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
 }
};
 // signs between vertically neighbouring cells
{
final int step20 = 1;
// Vertical signs cover every cell except the last row, so k+n below always names the cell
// underneath.
final int limit20 = (int) (_gridsize*(_gridsize-1)-1);
for (_k = (int) (0) ; (step20 > 0 && _k <= limit20) || (step20 < 0 && _k >= limit20); _k = ((int)(0 + _k + step20)) ) {
if (_verticalsigns[_k]!=0) { 
_r = 0;
_c = 0;
_r = (int) (_k/(double)(_gridsize));
_c = (int) (_k%(_gridsize));
_w = 0;
_w = _celllabels[_k].getWidth();
_left = 0;
_left = (int) (_celllabels[_k].getLeft());
_top = 0;
_top = (int) (_celllabels[_k+_gridsize].getTop());
_icon = new anywheresoftware.b4a.objects.ImageViewWrapper();
_bitmapindex = 0;
// Vertical sign state s selects arrow bitmap s+1, so both s+1 and the horizontal v-1 must stay
// within _bitmaps.
_bitmapindex = (int) (_verticalsigns[_k]+1);
_icon.Initialize(ba,"");
_iconwidth = (int) (_w*0.7);
_iconheight = (int) (_w*0.7);
_icon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The icon is centred horizontally on the upper cell's label and raised 57% of its height above
// the lower cell's top, less the gap, so it spans the gap between the two rows.
_signpanel.AddView((android.view.View)(_icon.getObject()),(int) ((_left+(_w/(double)2)-(_iconwidth/(double)2))),(int) ((_top-(_iconheight*0.57)-_cellgap)),_iconwidth,_iconheight);
_icon.setBitmap((android.graphics.Bitmap)(_bitmaps[_bitmapindex].getObject()));
 };
 }
};
return "";
}

/**
 * Builds the title screen. _titlelabel and _creditlabel must already be wrapper objects, and
 * _menupanels and _menulabels must hold at least _menutexts.length slots.
 */
public String _buildmainview() throws Exception{
_mainpanel = _xui.CreatePanel(ba,"");
activity.AddView((View)(_mainpanel.getObject()),0,0,Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(100.0F,ba));

// title bar
_logopanel = _xui.CreatePanel(ba,"logo");
_logopanel.SetColorAndBorder(_barcolor,Common.DipToCurrent(2),_bordercolor,0);
// The logo sits 2dip left of the screen and is 4dip wider, which pushes its side borders off
// screen. Its top is 50%y minus 24%x and its height is 25%x, so it ends 1%x below the vertical
// middle.
_mainpanel.AddView((View)(_logopanel.getObject()),-Common.DipToCurrent(2),Common.PerYToCurrent(50.0F,ba)-Common.PerXToCurrent(24.0F,ba),Common.PerXToCurrent(100.0F,ba)+Common.DipToCurrent(4),Common.PerXToCurrent(25.0F,ba));

_titlelabel.setObject(_createlabel("").getObject());
_titlelabel.setFont(_buttonfont);
_titlelabel.setText(BA.ObjectToCharSequence("Futoshiki"));
_titlelabel.setTextColor(Colors.White);
// Text sizes are a share of screen width divided by scale, so scale must be set and nonzero before
// this runs.
_titlelabel.setTextSize((float) (Common.PerXToCurrent(22.0F,ba)/_scale));
_titlelabel.SetTextAlignment("CENTER","CENTER");
// Wraps the same label view so that _setshadowlayer can take it.
ConcreteViewWrapper titleView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_titlelabel.getObject()));
_setshadowlayer(titleView,Common.DipToCurrent(2),Common.DipToCurrent(1),Common.DipToCurrent(1),Colors.Black);
_logopanel.AddView((View)(_titlelabel.getObject()),0,0,Common.PerXToCurrent(100.0F,ba),Common.PerXToCurrent(25.0F,ba));

// subtitle
_creditlabel.setObject(_createlabel("").getObject());
_creditlabel.setText(BA.ObjectToCharSequence("a game by alex example"));
_creditlabel.setTextColor(Colors.White);
_creditlabel.setFont(_buttonfont);
_creditlabel.setTextSize((float) (Common.PerXToCurrent(5.0F,ba)/_scale));
_creditlabel.SetTextAlignment("CENTER","CENTER");
_creditlabel.SetColorAndBorder(_barcolor,Common.DipToCurrent(2),_bordercolor,0);
_mainpanel.AddView((View)(_creditlabel.getObject()),-Common.DipToCurrent(2),Common.PerYToCurrent(50.0F,ba)+Common.DipToCurrent(2),Common.PerXToCurrent(300.0F,ba)+Common.DipToCurrent(4),Common.PerXToCurrent(10.0F,ba));

// menu entries start hidden; odd ones are placed off screen to the left
for (int i = 0 ; i <= _menutexts.length-1; i++) {
int menuX;
// Even entries start at the left edge. Odd entries start 200%x to the left, fully off screen.
if (i % 2 == 0) {
menuX = -Common.DipToCurrent(2);}
else {
menuX = -Common.PerXToCurrent(200.0F,ba);}
B4XViewWrapper menuPanel = _xui.CreatePanel(ba,"menu");
menuPanel.setVisible(false);
// The tag carries the index, which matches the entry's slot in _menupanels and _menulabels.
menuPanel.setTag(i);
menuPanel.SetColorAndBorder(_barcolor,Common.DipToCurrent(2),Colors.White,0);
// Rows are 15%x tall with a 1%x gap. For example, row 2 has its top at 29%x + 32%x = 61%x.
_mainpanel.AddView((View)(menuPanel.getObject()),menuX,Common.PerXToCurrent(16.0F,ba)*i+Common.PerXToCurrent(29.0F,ba),Common.DipToCurrent(4)+Common.PerXToCurrent(300.0F,ba),Common.PerXToCurrent(15.0F,ba));
_menupanels[i] = menuPanel;

B4XViewWrapper menuLabel = new B4XViewWrapper();
menuLabel.setObject(_createlabel("").getObject());
menuLabel.setFont(_buttonfont);
menuLabel.setText(BA.ObjectToCharSequence(_menutexts[i]));
menuLabel.setTextColor(Colors.White);
menuLabel.setTextSize((float) (Common.PerXToCurrent(13.0F,ba)/_scale));
menuLabel.SetTextAlignment("CENTER","CENTER");
ConcreteViewWrapper menuLabelView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(menuLabel.getObject()));
_setshadowlayer(menuLabelView,Common.DipToCurrent(2),Common.DipToCurrent(1),Common.DipToCurrent(1),Colors.Black);
// The panel's width and height are read here, after AddView has given them their values.
menuPanel.AddView((View)(menuLabel.getObject()),0,0,menuPanel.getWidth(),menuPanel.getHeight());
_menulabels[i] = menuLabel;
}

// Runs only after every entry exists.
if (main._remove_ads) {
_hideremoveads();}
return "";
}
public String  _buildprivacypolicy() throws Exception{
WebViewWrapper webView = new WebViewWrapper();
// semi-transparent overlay, starts off screen to the right
_privacypanel = _xui.CreatePanel(ba,"privacyPolicyClose");
// Black at about half alpha (0x80).
_privacypanel.setColor(0x80000000);
activity.AddView((View)(_privacypanel.getObject()),Common.PerXToCurrent(100.0F,ba),Common.PerXToCurrent(0.0F,ba),Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(100.0F,ba));

B4XViewWrapper popup = _xui.CreatePanel(ba,"");
popup.SetColorAndBorder(Colors.Black,Common.DipToCurrent(2),Colors.White,0);
// The popup height is 100%y minus 17%x. That leaves a 2%x top margin, a 2%x gap, and 13%x for the
// Close row.
_privacypanel.AddView((View)(popup.getObject()),Common.PerXToCurrent(2.0F,ba),Common.PerXToCurrent(2.0F,ba),Common.PerXToCurrent(96.0F,ba),Common.PerYToCurrent(100.0F,ba)-(Common.PerXToCurrent(13.0F,ba)+Common.PerXToCurrent(2.0F,ba)+Common.PerXToCurrent(2.0F,ba)));

// File.ReadString throws if the asset is missing, and the method passes that on.
String html = File.ReadString(_assetfolder,"privacy_policy.html");
webView.Initialize(ba,"");
webView.LoadHtml(html);
webView.setColor(Colors.Transparent);
webView.setZoomEnabled(false);
webView.setJavaScriptEnabled(false);
// The bottom 13%x of the popup is left free for the ads row.
popup.AddView((View)(webView.getObject()),Common.DipToCurrent(2),Common.DipToCurrent(2),popup.getWidth()-Common.DipToCurrent(4),popup.getHeight()-Common.PerXToCurrent(13.0F,ba));

// Both labels use the "personalAdsSetting" event name, so tapping either the box or its text
// reaches the same handler.
_checkmark.setObject(_createlabel("personalAdsSetting").getObject());
_checkmark.setText(BA.ObjectToCharSequence("]"));
_checkmark.setTextColor(Colors.White);
_checkmark.setFont(_buttonfont);
_checkmark.setTextSize((float) (Common.PerXToCurrent(10.0F,ba)/_scale));
_checkmark.SetTextAlignment("CENTER","CENTER");
_privacypanel.AddView((View)(_checkmark.getObject()),Common.PerXToCurrent(5.0F,ba),popup.getHeight()-Common.PerXToCurrent(10.0F,ba),Common.PerXToCurrent(10.0F,ba),Common.PerXToCurrent(10.0F,ba));

_personaladslabel.setObject(_createlabel("personalAdsSetting").getObject());
_personaladslabel.setText(BA.ObjectToCharSequence(("Show personalized ads").toUpperCase()));
_personaladslabel.setTextColor(Colors.White);
_personaladslabel.setFont(_buttonfont);
_personaladslabel.setTextSize((float) (Common.PerXToCurrent(7.0F,ba)/_scale));
_personaladslabel.SetTextAlignment("CENTER","LEFT");
_privacypanel.AddView((View)(_personaladslabel.getObject()),Common.PerXToCurrent(18.0F,ba),popup.getHeight()-Common.PerXToCurrent(10.0F,ba),Common.PerXToCurrent(85.0F,ba),Common.PerXToCurrent(10.0F,ba));

B4XViewWrapper closeButton = new B4XViewWrapper();
// Shares the "privacyPolicyClose" event name with the overlay panel.
closeButton.setObject(_createlabel("privacyPolicyClose").getObject());
closeButton.setFont(_buttonfont);
closeButton.setText(BA.ObjectToCharSequence("Close"));
closeButton.setTextColor(Colors.White);
closeButton.setTextSize((float) (Common.PerXToCurrent(7.5F,ba)/_scale));
closeButton.SetColorAndBorder(Colors.Black,Common.DipToCurrent(2),_bordercolor,0);
closeButton.SetTextAlignment("CENTER","CENTER");
// Centred on the screen: 50%x minus half of the 40%x width.
_privacypanel.AddView((View)(closeButton.getObject()),Common.PerXToCurrent(50.0F,ba)-Common.PerXToCurrent(20.0F,ba),Common.PerYToCurrent(100.0F,ba)-Common.PerXToCurrent(13.0F,ba),Common.PerXToCurrent(40.0F,ba),Common.PerXToCurrent(13.0F,ba));
return "";
}
public String  _buildoverlay() throws Exception{
// semi-transparent overlay, starts off screen to the right
_overlaypanel = _xui.CreatePanel(ba,"");
_overlaypanel.setColor(0x80000000);
activity.AddView((View)(_overlaypanel.getObject()),Common.PerXToCurrent(100.0F,ba),0,Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(100.0F,ba));
return "";
}

    // Builds the hidden full-screen "review" and "ads blocked" overlays, each with a centered image.
    public String _createOverlayPanels() throws Exception {
        _reviewpanel = B4XViewWrapper.XUI.CreatePanel(ba, "pnlReview");
        // Half-transparent black (0x80000000) dims the board behind the overlay.
        _reviewpanel.setColor(0x80000000);
        _reviewpanel.setVisible(false);
        _gamepanel.AddView((View) _reviewpanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        int imageWidth = Common.PerXToCurrent(80.0F, ba);
        // Height follows from width by a fixed ratio, e.g. an 800 px wide image gets 800 / 1.732 ≈
        // 461 px.
        int reviewHeight = (int) (imageWidth / 1.7322404371584699);
        ImageViewWrapper reviewImageView = new ImageViewWrapper();
        reviewImageView.Initialize(ba, "");
        B4XViewWrapper reviewImage = new B4XViewWrapper();
        reviewImage.setObject(reviewImageView.getObject());
        reviewImage.SetBitmap(Common.LoadBitmapResize(File.getDirAssets(), "review.png", imageWidth, reviewHeight, true)
                .getObject());
        // Center the image: half the leftover width and height goes on each side.
        _reviewpanel.AddView((View) reviewImage.getObject(),
                (int) ((Common.PerXToCurrent(100.0F, ba) - imageWidth) / 2.0),
                (int) ((Common.PerYToCurrent(100.0F, ba) - reviewHeight) / 2.0), imageWidth, reviewHeight);

        int adsBlockedHeight = (int) (imageWidth / 1.5771144278606966);
        _adsblockedpanel = B4XViewWrapper.XUI.CreatePanel(ba, "pnlAdsBlocked");
        _adsblockedpanel.setColor(0x80000000);
        _adsblockedpanel.setVisible(false);
        _gamepanel.AddView((View) _adsblockedpanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        ImageViewWrapper adsBlockedImageView = new ImageViewWrapper();
        adsBlockedImageView.Initialize(ba, "");
        B4XViewWrapper adsBlockedImage = new B4XViewWrapper();
        adsBlockedImage.setObject(adsBlockedImageView.getObject());
        adsBlockedImage.SetBitmap(Common.LoadBitmapResize(File.getDirAssets(), "ads-blocked.png", imageWidth,
                adsBlockedHeight, true).getObject());
        _adsblockedpanel.AddView((View) adsBlockedImage.getObject(),
                (int) ((Common.PerXToCurrent(100.0F, ba) - imageWidth) / 2.0),
                (int) ((Common.PerYToCurrent(100.0F, ba) - adsBlockedHeight) / 2.0), imageWidth, adsBlockedHeight);
        return "";
    }

    // Fills the number selector with an empty entry followed by the digits 1.._gridsize.
    public String _buildSelector() throws Exception {
        // _gridsize + 1 square entries (blank plus each digit) span the whole root width, e.g. 1080
        // / (5 + 1) = 180 px each.
        _selectorheight = (int) ((double) _gamepanel.getWidth() / (_gridsize + 1));
        _selectorpanel.setVisible(false);
        _selectorpanel.RemoveAllViews();
        _selectorpanel.setColor(0xd0000000);
        int last = _gridsize;
        for (int index = 0; index <= last; index++) {
            String text = BA.NumberToString(index);
            if (index == 0) {
                text = "";
            }
            // The tag is always the numeric index, so the blank entry is tagged "0" while showing
            // no text.
            _addCell(_selectorpanel, index * _selectorheight, 0, _selectorheight, _selectorheight,
                    BA.NumberToString(index), text, "selector");
        }
        return "";
    }

    public PanelWrapper _addCell(PanelWrapper parent, int left, int top, int width, int height, String tag,
            String text, String eventName) throws Exception {
        // The border is 2.5% of the cell width but never thinner than 1 px, so small cells keep a
        // visible edge.
        double borderWidth = width * 0.025 < 1.0 ? 1.0 : width * 0.025;
        B4XViewWrapper cellPanel = B4XViewWrapper.XUI.CreatePanel(ba, eventName);
        cellPanel.setTag(tag);
        cellPanel.SetColorAndBorder(-1268357530, (int) borderWidth, Colors.Black, (int) (width * 0.1));
        parent.AddView((View) cellPanel.getObject(), left, top, width, height);
        B4XViewWrapper label = new B4XViewWrapper();
        label.setObject(_createlabel("").getObject());
        label.setFont(_buttonfont);
        label.setText(BA.ObjectToCharSequence(text));
        label.setTextColor(Colors.White);
        label.setTextSize((float) (width * 0.8 / _scale));
        label.SetTextAlignment("CENTER", "CENTER");
        ConcreteViewWrapper labelView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) label.getObject());
        _setshadowlayer(labelView, Common.DipToCurrent(2), Common.DipToCurrent(1), Common.DipToCurrent(1), Colors.Black);
        // The label is a sibling added after the panel so it draws on top; it is nudged down by
        // the border width.
        parent.AddView((View) label.getObject(), left, (int) (top + width * 0.025), width, height);
        // Board cells keep a reference to their label, indexed by the cell tag.
        if (eventName.equals("cell")) {
            // The tag must be a numeric string, and _celllabels must already hold a wrapper at
            // that index, because only its object is replaced here.
            _celllabels[(int) Double.parseDouble(tag)].setObject((TextView) label.getObject());
        }
        return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) cellPanel.getObject());
    }

    // Shifts every character code down by 5.
    public String _decodeString(String encoded) throws Exception {
        String result = "";
        int last = encoded.length() - 1;
        for (int index = 0; index <= last; index++) {
            result = result + BA.ObjectToString(Common.Chr(Common.Asc(encoded.charAt(index)) - 5));
        }
        return result;
    }

    public String _gamemenu_click() throws Exception {
        B4XViewWrapper sender = new B4XViewWrapper();
        sender.setObject(Common.Sender(ba));
        // Dispatch relies on the exact button text; any other text does nothing.
        switch (BA.switchObjectToInt(sender.getText(), "continue", "restart", "new game", "main menu")) {
            case 0:
                {
                    _continuegame();
                    break;
                }
            case 1:
                {
                    _restartgame();
                    break;
                }
            case 2:
                {
                    _newgame();
                    break;
                }
            case 3:
                {
                    _showpage(_mainpanel);
                    break;
                }
            default:
                break;
        }
        return "";
    }

    public void _getCode() throws Exception {
        new ResumableSub_getCode(this).resume(ba, null);
    }

    public void _jobdone(httpjob job) throws Exception {}

    // Reads puzzle number puzzleIndex from the asset file "<gridsize>.<difficulty>".
    public String _loadPuzzle(int puzzleIndex) throws Exception {
        _puzzlefile = BA.NumberToString(_gridsize) + "." + BA.NumberToString(_difficultysetting);
        _bitdata = Bit.InputStreamToBytes(File.OpenInput(File.getDirAssets(), _puzzlefile).getObject());
        int bitOffset;
        if (_difficultysetting == 0) {
            // A 16-bit header comes first, then 5 bits per cell, e.g. _gridsize 5, puzzle 2: 25 * 5
            // * 2 + 16 = 266.
            bitOffset = _gridsize * _gridsize * 5 * puzzleIndex + 16;
        } else {
            // Sign puzzles also store 2 bits for each of the _gridsize * (_gridsize - 1) horizontal
            // and vertical signs, e.g. 125 + 20 * 2 * 2 = 205 bits per 5x5 puzzle.
            bitOffset = (_gridsize * _gridsize * 5 + _gridsize * (_gridsize - 1) * 2 * 2) * puzzleIndex + 16;
        }
        // Split the bit offset into a byte and a bit within it, e.g. 266 gives byte 33, bit 2.
        _bitindex = bitOffset % 8;
        _byteindex = (int) Common.Floor(bitOffset / 8.0);
        // _solution and _values must hold at least _gridsize * _gridsize entries.
        int lastCell = _gridsize * _gridsize - 1;
        for (int cell = 0; cell <= lastCell; cell++) {
            int value = _readbits(5);
            if (value < 16) {
                _solution[cell] = BA.NumberToString(value);
                // A free cell stores 0 here, so a fixed value of 0 cannot be told apart from a
                // free one.
                _values[cell] = 0;
            } else {
                // Values of 16 and above mark a given (fixed) cell.
                _solution[cell] = BA.NumberToString(value - 16);
                _values[cell] = value - 16;
            }
        }
        if (_difficultysetting > 0) {
            int lastSign = _gridsize * (_gridsize - 1) - 1;
            // All horizontal signs are read before any vertical sign, matching the order they are
            // stored in.
            for (int sign = 0; sign <= lastSign; sign++) {
                _horizontalsigns[sign] = _readbits(2);
            }
            for (int sign = 0; sign <= lastSign; sign++) {
                _verticalsigns[sign] = _readbits(2);
            }
        } else {
            // Plain puzzles clear the signs so none are left over from an earlier sign puzzle.
            int lastSign = _gridsize * (_gridsize - 1) - 1;
            for (int sign = 0; sign <= lastSign; sign++) {
                _horizontalsigns[sign] = 0;
                _verticalsigns[sign] = 0;
            }
        }
        return "";
    }

    public void _getScore() throws Exception {
        new ResumableSub_getScore(this).resume(ba, null);
    }

    public String _openFacebookPage() throws Exception {
        try {
            Common.StartActivity(ba, Phone.PhoneIntents.OpenBrowser("https://puzzle-page.example/"));
        } catch (Exception e) {
            ba.setLastException(e);
            // A failure to open the browser is only logged and never reaches the caller.
            Common.LogImpl("25701638", BA.ObjectToString(Common.LastException(ba)), 0);
        }
        return "";
    }

    public String _hidecredit() throws Exception {
        _creditlabel.setVisible(false);
        // The menu rows slide in once the credit is gone.
        _animatemenu();
        return "";
    }

    public String _hidehintbutton() throws Exception {
        _hintbutton.setVisible(false);
        return "";
    }

    public String _hint_click() throws Exception {
        // Outside a game in play the button stays shown and no video is asked for.
        if (_playing) {
            _hidehintbutton();
            Common.CallSubNew2(ba, main.getObject(), "Callback", "showRewardedVideo");
        }
        return "";
    }

    public String _infoclose_click() throws Exception {
        _slideout(_infopanel);
        return "";
    }

public String _initialize(BA ba, ActivityWrapper wrapper) throws Exception {
    innerInitialize(ba);
    activity = wrapper;
    _datafolder = __c.File.getDirInternal();
    _assetfolder = __c.File.getDirAssets();
    // The map is initialised before any file is read. Settings still works when neither settings
    // file exists.
    _settings.Initialize();
    // These defaults stay in force for every key missing from the stored map.
    _boardsizesetting = 0;
    _difficultysetting = 1;
    _soundsetting = 0;
    _codesetting = BA.NumberToString(0);
    _score = 0;
    _pendingscore = 0;
    _ranking = 0;
    _showpersonalads = __c.True;
    // Old settings map file is migrated to settings.ini
    if (__c.File.Exists(_datafolder,"settings")) {
        _settings = __c.File.ReadMap(_datafolder,"settings");
        __c.File.Delete(_datafolder,"settings");
        _savesettings();
    }
    if (__c.File.Exists(_datafolder,"settings.ini")) {
        RandomAccessFile r = new RandomAccessFile();
        r.Initialize(_datafolder,"settings.ini",__c.False);
        // The whole map is replaced by the object stored at position 0, which is the position
        // _savesettings writes to.
        _settings.setObject((Map.MyMap)(r.ReadB4XObject((long) (0))));
    }
    if (_settings.ContainsKey("size")) {
        _boardsizesetting = (int)(BA.ObjectToNumber(_settings.Get("size")));
    }
    if (_settings.ContainsKey("difficulty")) {
        _difficultysetting = (int)(BA.ObjectToNumber(_settings.Get("difficulty")));
    }
    if (_settings.ContainsKey("sound")) {
        _soundsetting = (int)(BA.ObjectToNumber(_settings.Get("sound")));
    }
    if (_settings.ContainsKey("score")) {
        _score = (int)(BA.ObjectToNumber(_settings.Get("score")));
    }
    if (_settings.ContainsKey("submitscore")) {
        _pendingscore = (int)(BA.ObjectToNumber(_settings.Get("submitscore")));
    }
    if (_settings.ContainsKey("code")) {
        _codesetting = BA.ObjectToString(_settings.Get("code"));
    }
    if (_settings.ContainsKey("ranking")) {
        _ranking = (int)(BA.ObjectToNumber(_settings.Get("ranking")));
    }
    if (_settings.ContainsKey("showpersonalads")) {
        _showpersonalads = BA.ObjectToBoolean(_settings.Get("showpersonalads"));
    }
    main._personalizedads = _showpersonalads;
    _buttonfont = _xui.CreateFont(__c.Typeface.LoadFromAssets("japanese_style.ttf"),16.0F);
    _carterfont = _xui.CreateFont(__c.Typeface.LoadFromAssets("carterone.ttf"),16.0F);
    // A code of "0" is the default and leads to _getCode. Any other stored code takes the
    // _getScore path.
    if (_codesetting.equals(BA.NumberToString(0))) {
        _getCode();
    }
    else {
        _getScore();
    }
    _scale = __c.GetDeviceLayoutValues(this.ba).Scale;
    _tween1._initialize(this.ba,60);
    _backgroundpanel = _xui.CreatePanel(this.ba,"");
    activity.AddView((View)(_backgroundpanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),this.ba),__c.PerYToCurrent((float) (100),this.ba));
    _loadbackground();
    _buildmainview();
    // The credit label is placed at its resting spot. The tween then moves it one screen width to
    // the left, so its centred text slides in from the right.
    _creditlabel.setLeft((int) (-__c.DipToCurrent((int) (2))));
    _tween1._starttween((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)_creditlabel.getObject())),(int) (-__c.PerXToCurrent((float) (100),this.ba)),_creditlabel.getTop(),(float) (0.5),(float) (0),"easeOut","createData");
    return "";
}

public String _leaderboardclose_click() throws Exception{
_slideout(_leaderboardpanel);
return "";
}
// Restores size;difficulty;puzzle;cells from the saved "gamestate" entry
public String  loadGameState() throws Exception{
String[] _saved = null;
_saved = new String[(int) (0)];
Arrays.fill(_saved,"");
_savedcells = "";
if (_settings.ContainsKey((Object)("gamestate"))) { 
// At least four ";" fields are expected. Index 3 is taken whole as _savedcells.
_saved = __c.Regex.Split(";",BA.ObjectToString(_settings.Get((Object)("gamestate"))));
_boardsizesetting = (int) (Double.parseDouble(_saved[(int) (0)]));
_difficultysetting = (int) (Double.parseDouble(_saved[(int) (1)]));
_puzzleindex = (int) (Double.parseDouble(_saved[(int) (2)]));
_savedcells = _saved[(int) (3)];
// The restored size and difficulty also overwrite the stored settings, so they persist after the
// game ends.
_settings.Put((Object)("size"),(Object)(_boardsizesetting));
_settings.Put((Object)("difficulty"),(Object)(_difficultysetting));
_savesettings();
_refreshsettinglabels();
 };
return "";
}
public String  _logo_click() throws Exception{
_logoclicks = (int) (_logoclicks+1);
// Tapping the logo ten times shows the code
if (_logoclicks==10) { 
_logoclicks = (int) (0);
_codelabel.setText(BA.ObjectToCharSequence(_codesetting.toUpperCase()));
_showpage(_keypadpanel);
 };
return "";
}
public String  _menu_click() throws Exception{
B4XViewWrapper _sender = new B4XViewWrapper();
_sender.setObject(__c.Sender(ba));
// Tags outside 0 to 3 open nothing but still play the tick.
switch (BA.switchObjectToInt(_sender.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3))) {
case 0: {
_newgame();
 break; }
case 1: {
_cycleboardsize();
 break; }
case 2: {
_cycledifficulty();
 break; }
case 3: {
_onremoveadsclick();
 break; }
}
;
_playtick();
return "";
}
public String  _opendeveloperstore() throws Exception{
Phone.PhoneIntents _intents = new Phone.PhoneIntents();
try {
// Starting this intent throws when no app handles the market scheme.
__c.StartActivity(ba,(Object)(_intents.OpenBrowser("market://search?q=pub:Example+Developer")));
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("25767174",BA.ObjectToString(__c.LastException(ba)),(int) (0));
// Fall back to the web store when the market app is not available
try {
__c.StartActivity(ba,(Object)(_intents.OpenBrowser("https://play.google.com/store/apps/developer?id=Example+Developer&mt=8")));
 } 
       catch (Exception e12) {
			ba.setLastException(e12);
__c.LogImpl("25767178",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
 };
return "";
}
// Shows the other half of the button bar
public String  _flipbuttonbar() throws Exception{
// A left of -2 dip marks the first half as shown. Otherwise the bar is moved a full activity width
// further left.
if (_buttonbarpanel.getLeft()==-__c.DipToCurrent((int) (2))) { 
_buttonbarpanel.setLeft((int) (-activity.getWidth()-__c.DipToCurrent((int) (2))));
 }else {
_buttonbarpanel.setLeft((int) (-__c.DipToCurrent((int) (2))));
 };
return "";
}
public String  _pausemusic() throws Exception{
_soundpool._pausemusic();
return "";
}
public String  _personaladssetting_click() throws Exception{
// The new value is applied to the view first and then persisted under showpersonalads.
main._personalizedads = __c.Not(main._personalizedads);
_updatecheckmark();
_showpersonalads = main._personalizedads;
_settings.Put((Object)("showpersonalads"),(Object)(_showpersonalads));
_savesettings();
return "";
}
public String  _playtick() throws Exception{
// A sound setting of 0 means sound is on.
if (_soundsetting==0) { 
_soundpool._playsound("tick");
 };
return "";
}
public String  _pnladsblocked_click() throws Exception{
_adsblockedpanel.setVisible(__c.False);
return "";
}
public String  _pnlreview_click() throws Exception{
_reviewpanel.setVisible(__c.False);
return "";
}
public String  _privacypolicyclose_click() throws Exception{
_slideout(_privacypanel);
return "";
}
// Fills a random empty cell with its solution value
public String  _revealhint() throws Exception{
List _candidates = null;
int _i = 0;
int _hintidx = 0;
_candidates = new List();
_candidates.Initialize();
{
final int step5 = 1;
final int limit5 = (int) (_cellcount-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i += step5) {
// Only cells still holding 0 can receive a hint.
if (_values[_i]==0) { 
_candidates.Add((Object)(_i));
 };
 }
};
if (_candidates.getSize()>0) { 
// Rnd excludes its upper bound, so the pick is always a valid list index.
_hintidx = (int) (BA.ObjectToNumber(_candidates.Get(__c.Rnd((int) (0),_candidates.getSize()))));
// The solution digit is kept as text in _solution and parsed here.
_values[_hintidx] = (int) (Double.parseDouble(_solution[_hintidx]));
_celllabels[_hintidx].setText(BA.ObjectToCharSequence(_solution[_hintidx]));
_checkcompleted();
 };
// The cells are refreshed even when no empty cell was found.
_refreshcelllabels();
return "";
}
public String  _requestremoveads() throws Exception{
__c.CallSubNew2(ba,(Object)(main.getObject()),"Callback",(Object)("buyRemoveAds"));
return "";
}
// Reads numBits bits, most significant first, from _bitdata at _byteindex/_bitindex
public int  _readbits(int _numbits) throws Exception{
byte _result = (byte) (0);
byte _bit = (byte) (0);
int _i = 0;
{
final int step2 = 1;
final int limit2 = _numbits;
for (_i = (int) (1); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i += step2) {
// Bit (7 - _bitindex) is read, so _bitindex 0 is the most significant bit. For byte 10110000 at
// _bitindex 0, reading 3 bits gives 101 = 5 and leaves _bitindex at 3.
_bit = (byte) (__c.Bit.And(__c.Bit.ShiftRight(_bitdata[_byteindex],(int) (7-_bitindex)),(int) (1)));
// The result is a byte masked to 0xff, so only the last 8 bits read are kept. An 8-bit read with
// the top bit set comes back as a negative int.
_result = (byte) (__c.Bit.And(__c.Bit.Or(_result*2,_bit),(int) (0xff)));
// _bitindex runs 0 to 7 and wraps through And 7. _byteindex moves on only at the wrap, so one call
// may cross into the next byte.
_bitindex = __c.Bit.And(_bitindex+1,(int) (7));
if (_bitindex==0) { 
_byteindex = (int) (_byteindex+1);};
 }
};
return _result;
}
public String  _hideremoveads() throws Exception{
_menupanels[(int) (3)].setVisible(__c.False);
return "";
}
public String  _clearsavedgame() throws Exception{
// The file is rewritten even when there was no saved game.
if (_settings.ContainsKey((Object)("gamestate"))) { 
_settings.Remove((Object)("gamestate"));
 };
_savesettings();
return "";
}
public String  _restartgame() throws Exception{
_gamemenupanel.setVisible(__c.False);
_playing = __c.True;
_playtick();
_loadPuzzle(_puzzleindex);
_refreshcelllabels();
// The saved state is cleared after the new puzzle is loaded, so an older game is not resumed.
_clearsavedgame();
return "";
}
public String  _resumemusic() throws Exception{
if (_soundsetting==0) { 
_soundpool._resumemusic();};
return "";
}
public String  _continuegame() throws Exception{
_playtick();
_gamemenupanel.setVisible(__c.False);
_playing = __c.True;
return "";
}
// Stores size;difficulty;puzzle;cell values as "gamestate"
public String  _savegamestate() throws Exception{
String _state = "";
int _i = 0;
// Nothing is stored while input is disabled.
if (_playing) { 
// Fields are joined by ";" and the cell digits follow with no separator. This gives the form that
// loadGameState splits.
_state = BA.NumberToString(_boardsizesetting)+";"+BA.NumberToString(_difficultysetting)+";"+BA.NumberToString(_puzzleindex)+";";
_gridsize = _gridsizes[_boardsizesetting];
{
final int step8 = 1;
// The loop covers _gridsize squared cells. A size of 5 writes 25 values.
final int limit8 = (int) (_gridsize*_gridsize-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i += step8) {
_state = _state+BA.NumberToString(_values[_i]);
 }
};
_settings.Put((Object)("gamestate"),(Object)(_state));
_savesettings();
 };
return "";
}
public String  _savesettings() throws Exception{
RandomAccessFile _r = null;
try {
_r = new RandomAccessFile();
_r.Initialize(_datafolder,"settings.ini",__c.False);
// The whole map is written at position 0 each time.
_r.WriteB4XObject((Object)(_settings.getObject()),(long) (0));
_r.Flush();
_r.Close();
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("22031624",__c.LastException(ba).getMessage(),(int) (0));
 };
return "";
}

public String  _selector_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String _val = "";
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_val = "";
_selectorpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_val = BA.ObjectToString(_pnl.getTag());
// The tag must be a number, because it becomes the cell value as is. Tag 0 clears the cell.
_values[_clickedcell] = (int) (Double.parseDouble(_val));
// an empty cell is stored as 0 but shown blank
_val = BA.ObjectToString((_val.equals(BA.NumberToString(0)) ? "" : _val));
_celllabels[_clickedcell].setText(BA.ObjectToCharSequence(_val));
_checkcompleted();
return "";
}
public String  _loadbackground() throws Exception{
int _width = 0;
int _height = 0;
int _pic = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_height = _backgroundpanel.getHeight();
// the background is two thirds as wide as the screen is high
_width = (int) (0.6666667f*_height);
// The image view is created and added only once. Later calls only swap its bitmap.
if (_backgroundimage.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_backgroundimage.setObject(_iv.getObject());
_backgroundpanel.AddView((android.view.View)(_backgroundimage.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_width)/(double)2),(int) (0),_width,_height);
 };
// Rnd excludes its upper bound, so backgrounds 1 to _backgroundlimit - 1 are used.
_pic = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),_backgroundlimit);
_backgroundimage.SetBitmap(_xui.LoadBitmapResize(_assetfolder,("background"+BA.NumberToString(_pic)+".jpg"),_width,_height,anywheresoftware.b4a.keywords.Common.True).getObject());
return "";
}
public String  _cycledifficulty() throws Exception{
// The index wraps to 0 after the last label, so it always stays a valid label index.
_difficultysetting = (int) ((_difficultysetting+1)%_difficultylabels.length);
_settings.Put((Object)("difficulty"),(Object)(_difficultysetting));
_refreshsettinglabels();
_savesettings();
return "";
}
public String  _onremoveadsclick() throws Exception{
_requestremoveads();
return "";
}
public void  _submitscore() throws Exception{
ResumableSub_submitScore rsub = new ResumableSub_submitScore(this);
rsub.resume(ba, null);
}
public String  _cycleboardsize() throws Exception{
// The size index wraps like the difficulty and always stays a valid index into _gridsizes.
_boardsizesetting = (int) ((_boardsizesetting+1)%_sizelabels.length);
_settings.Put((Object)("size"),(Object)(_boardsizesetting));
_rebuildboard = anywheresoftware.b4a.keywords.Common.True;
_refreshsettinglabels();
_savesettings();
return "";
}
public String  _togglesound() throws Exception{
// The setting alternates between 0 and 1. The tune plays when it becomes 0, so 0 means sound on.
_soundsetting = (int) ((_soundsetting+1)%2);
_settings.Put((Object)("sound"),(Object)(_soundsetting));
_savesettings();
_refreshsettinglabels();
if (_soundsetting==0) { 
_playtune();}
else {
_pausemusic();};
return "";
}
public String  _setshadowlayer(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _px,float _py,float _radius,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflect = null;
_reflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflect.Target = _v.getObject();
// These type names pick the (float, float, float, int) overload through reflection.
_reflect.RunMethod4("setShadowLayer",new Object[]{(Object)(_px),(Object)(_py),(Object)(_radius),(Object)(_color)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
public String  _sharetext(String _operationdescription,String _text,String _subject) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.SEND","");
_in.SetType("text/plain");
_in.PutExtra("android.intent.extra.TEXT",(Object)(_text));
// The chooser lets the user pick the target app, with the description as its title.
_in.WrapAsIntentChooser(_operationdescription);
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_in.getObject()));
return "";
}
public String  _sharegame() throws Exception{
_sharetext("Share "+_appname,"I'm currently playing "+_appname+". You can install if for free at Google Play Store (https://play.google.com/store/apps/details?id=com.example."+_appname.toLowerCase()+")","");
return "";
}
public String  _checkprivacypolicy() throws Exception{
// The policy is offered only while "privacypolicyshown" is absent. _showprivacypolicy stores
// that key.
if (_settings.ContainsKey((Object)("privacypolicyshown"))==anywheresoftware.b4a.keywords.Common.False) { 
if (main._privacypolicyenabled) { 
_showprivacypolicy();};};
return "";
}
public String  _opengamemenu() throws Exception{
_playtick();
_gamemenupanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_playing = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _refreshcelllabels() throws Exception{
int _i = 0;
int _value = 0;
{
final int step2 = 1;
final int limit2 = (int) (_cellcount-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2);_i = ((int)(0 + _i + step2))  ) {
_value = _values[_i];
if (BA.NumberToString(_value).equals(BA.NumberToString(0))) { 
// empty cell: editable
_celllabels[_i].setText(BA.ObjectToCharSequence(""));
_celllabels[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Empty cells keep their integer index as tag. Filled cells get an "<index>-locked" string, so the
// two kinds can be told apart by tag type.
_cellpanels[_i].setTag((Object)(_i));
 }else {
// filled cell: locked
_celllabels[_i].setText(BA.ObjectToCharSequence(BA.NumberToString(_value)));
_celllabels[_i].setTextColor((int) (0xff38e3e1));
_cellpanels[_i].setTag((Object)(BA.NumberToString(_i)+"-locked"));
 };
 }
};
return "";
}
public String  _showhintbutton() throws Exception{
_hintbutton.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _showinfo() throws Exception{
_slidein(_infopanel);
return "";
}
public String  _showingamemenu_click() throws Exception{
_opengamemenu();
return "";
}
public String  _showpage(anywheresoftware.b4a.objects.B4XViewWrapper _page) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper[] _pages = null;
int _i = 0;
_pages = new anywheresoftware.b4a.objects.B4XViewWrapper[]{_mainpanel,_gamepanel,_keypadpanel};
// move every page off screen, then show the requested one
{
final int step2 = 1;
final int limit2 = (int) (_pages.length-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2);_i = ((int)(0 + _i + step2))  ) {
// Pages are parked at the main panel's width, just beyond its right edge, before the requested
// page is moved to 0.
_pages[_i].setLeft(_mainpanel.getWidth());
_pages[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
_page.setLeft((int) (0));
_page.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _showprivacypolicy() throws Exception{
_updatecheckmark();
_slidein(_privacypanel);
_settings.Put((Object)("privacypolicyshown"),(Object)(1));
_savesettings();
return "";
}
public String  _slidein(anywheresoftware.b4a.objects.B4XViewWrapper _view) throws Exception{
// Slides the view to left 0, onto the screen.
_tween1._starttween((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_view.getObject()))),(int) (0),(int) (0),(float) (0.5),(float) (0),"easeOut","");
return "";
}
public String  _slideout(anywheresoftware.b4a.objects.B4XViewWrapper _view) throws Exception{
// Slides the view to 100%x, off the right edge.
_tween1._starttween((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_view.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0),(float) (0.5),(float) (0),"easeIn","");
return "";
}
public String  _startnewgame() throws Exception{
int _i = 0;
_headerlabels[(int) (1)].setText(BA.ObjectToCharSequence(_score));
_headerlabels[(int) (3)].setText(BA.ObjectToCharSequence(_ranking));
_completedpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_gamemenupanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_selectorpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_playing = anywheresoftware.b4a.keywords.Common.True;
_showpage(_gamepanel);
_gridsize = _gridsizes[_boardsizesetting];
_cellcount = (int) (_gridsize*_gridsize);
// cells fill 95% of the width, the gaps between them 4%
_cellsize = (float) (anywheresoftware.b4a.keywords.Common.Floor((double) (_gamepanel.getWidth()*0.95/(double)_gridsize)));
_cellgap = (float) (_gamepanel.getWidth()*0.04/(double)(_gridsize-1));
_selectorpanel.setHeight((int) (_cellsize));
// A saved game sets _rebuildboard, and that triggers the clean-up and next-game setup below.
if (_settings.ContainsKey((Object)("gamestate"))) { 
_rebuildboard = anywheresoftware.b4a.keywords.Common.True;
loadGameState();
 }else {
_puzzleindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (1000));
 };
_loadbackground();
if (_rebuildboard) { 
_buildboard();
_clearsavedgame();
_loadsvgbitmaps();
_buildSelector();
 };
_rebuildboard = anywheresoftware.b4a.keywords.Common.False;
// The board has to be built and labelled before the saved digits are applied, so those digits
// overwrite the fresh labels.
_loadPuzzle(_puzzleindex);
_refreshcelllabels();
_drawsigns();
// restore the digits of a saved game, '0' marks an empty cell
if ((_savedcells).equals("") == false) { 
{
final int step19 = 1;
// Character i maps to cell i, so _savedcells must not be longer than _cellcount. Restored digits keep
// the editable tag set by _refreshcelllabels.
final int limit19 = (int) (_savedcells.length()-1);
_i = (int) (0) ;
for (;(step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19);_i = ((int)(0 + _i + step19))  ) {
if (_savedcells.charAt(_i)!=BA.ObjectToChar("0")) { 
// Each character is one base-10 digit, so restored values are 1–9.
_values[_i] = (int)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_savedcells.charAt(_i)),(int) (10)));
_celllabels[_i].setText(BA.ObjectToCharSequence(_savedcells.charAt(_i)));
 };
 }
};
 };
// Ads are only requested here. Showing them is left to the callbacks in main.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(_main.getObject()),"Callback","loadInterstitial");
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(_main.getObject()),"Callback","loadRewardedVideo");
return "";
}
public String  _playtune() throws Exception{
_soundpool._playmusiclooped(_assetfolder,"tune.mp3");
return "";
}
public String  _newgame() throws Exception{
_playtick();
loadGameState();
_startnewgame();
// every fifth time an interstitial is shown
_gamecount = (int) (_gamecount+1);
if (_gamecount==5) { 
_gamecount = (int) (0);
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,(Object)(_main.getObject()),"Callback","showInterstitial");
 };
return "";
}
public void  _updateleaderboard() throws Exception{
ResumableSub_updateLeaderboard rsub = new ResumableSub_updateLeaderboard(this);
rsub.resume(ba, null);
}
// data: "lb;" + top three scores (comma separated) + ";" + first rank + ";" + further scores (comma separated, "!" marks the player's own)
public String  _showleaderboard(String _data) throws Exception{
String[] _topscores = null;
String[] _fields = null;
String _toprows = "";
String _record = "";
String _css = "";
String _row = "";
int _firstrank = 0;
String[] _scores = null;
int _j = 0;
String _rankdata = "";
String _html = "";
_topscores = new String[(int) (0)];
java.util.Arrays.fill(_topscores,"");
_fields = new String[(int) (0)];
java.util.Arrays.fill(_fields,"");
_html = anywheresoftware.b4a.keywords.Common.File.ReadString(_assetfolder,"leaderboard.html");
if (_data.contains("lb;")) { 
_fields = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_data);
// Field 1 holds the top scores. Each one gets a row numbered from 1.
_topscores = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_fields[(int) (1)]);
{
final int step17 = 1;
final int limit17 = (int) (_topscores.length-1);
_j = (int) (0) ;
for (;(step17 > 0 && _j <= limit17) || (step17 < 0 && _j >= limit17);_j = ((int)(0 + _j + step17))  ) {
// pad to nine digits
_record = "000000000"+_topscores[_j];
// Keeping the last nine characters left-pads shorter scores with zeros, e.g. "1234" becomes
// "000001234". Longer values keep only their last nine characters. The text is HTML-encoded before
// it goes into the page.
_toprows = _toprows+("\n"+"	<tr class=top3-"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(int) (_j+1))+">"+"\n"+"  <td align=right>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(int) (_j+1))+".</td><td align=left>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",android.text.TextUtils.htmlEncode(_record.substring((int) (_record.length()-9))))+"</td>"+"\n"+" </tr>");
 }
};
// The first rank may be written with a fraction. It is parsed as a double and truncated, so "12.0"
// gives 12.
_firstrank = (int)(Double.parseDouble(_fields[(int) (2)]));
_scores = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_fields[(int) (3)]);
{
final int step22 = 1;
final int limit22 = (int) (_scores.length-1);
_j = (int) (0) ;
for (;(step22 > 0 && _j <= limit22) || (step22 < 0 && _j >= limit22);_j = ((int)(0 + _j + step22))  ) {
_record = "000000000"+_scores[_j];
if (_record.contains("!")) { 
_record = _record.replace("!","");
_css = "ranking-highlight";
 }else if(false || (_record.contains("!") == anywheresoftware.b4a.keywords.Common.False && _j==_scores.length-1)) {
_record = _record.replace("!","");
_css = "ranking-highlight";
 }else {
_css = "ranking";
 };
// Row j is numbered _firstrank + j, so ranks run on from the first rank in field 2.
_row = "\n"+"	<tr class="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_css)+">"+"\n"+"  <td align=right>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",BA.NumberToString(_firstrank+_j))+".</td><td align=left>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",android.text.TextUtils.htmlEncode(_record.substring((int) (_record.length()-9))))+"</td>"+"\n"+" </tr>";
_rankdata = _rankdata+_row;
 }
};
// The asset page must contain the [top3data] and [rankingdata] placeholders, or the rows are
// silently dropped.
_html = _html.replace("[top3data]",_toprows).replace("[rankingdata]",_rankdata);
_leaderboardview.LoadHtml(_html);
_slidein(_leaderboardpanel);
 };
return "";
}

public String  _refreshsettinglabels() throws Exception{
// The setting values are used directly as array indexes, so each must be within its label array's
// bounds.
_menulabels[(int) 1].setText(BA.ObjectToCharSequence(_sizelabels[_boardsizesetting]));
_menulabels[(int) 2].setText(BA.ObjectToCharSequence(_difficultylabels[_difficultysetting]));
// The key button is optional. Its label is updated only once it has been initialized.
if (_barbuttons[_soundbutton].IsInitialized()) {
_barbuttons[_soundbutton].setText(BA.ObjectToCharSequence(_soundglyphs[_soundsetting]));};
return "";
}
public String  _updatecheckmark() throws Exception{
// The text depends only on main._personalizedads: "[" when it is off and "]" when it is on.
if (__c.Not(main._personalizedads)) { 
_checkmark.setText(BA.ObjectToCharSequence("["));
 }else {
_checkmark.setText(BA.ObjectToCharSequence("]"));
 };
return "";
}
public String  _verifycode() throws Exception{
String _checksum = "";
int _i = 0;
int _sum = 0;
// The OK button is hidden before any check, so it is visible only after the most recent input passed.
_codebuttons[(int) (0)].setVisible(__c.False);
// At least 15 characters are needed: 13 summed characters plus a two-digit hex checksum. Shorter
// input leaves the OK button hidden.
if (_codelabel.getText().length()>=15) { 
_checksum = "";
_i = 0;
_sum = 0;
// checksum: sum of the first 13 character codes, compared in hex with the remaining characters
{
final int step9 = 1;
final int limit9 = 12;
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))  ) {
_sum = _sum+__c.Asc(_codelabel.getText().toLowerCase().charAt(_i));
 }
};
// Modulo 255, not 256. For example, a sum of 300 gives 45, which is "2d", and a sum of 255 gives
// 0, which is padded below to "00".
_checksum = __c.Bit.ToHexString(_sum%255);
if (_checksum.length()==1) { 
_checksum = "0"+_checksum;};
// The computed string is at most two hex digits, because the sum is reduced modulo 255 to 0..254,
// so only codes exactly 15 characters long can ever match.
if (_checksum.toLowerCase().equals(_codelabel.getText().substring((int) (13)).toLowerCase())) { 
_codebuttons[(int) (0)].setVisible(__c.True);
 };
 };
return "";
}
public boolean  _isboardsolved() throws Exception{
anywheresoftware.b4a.objects.collections.Map _seen = null;
int _i = 0;
int _c = 0;
int _j = 0;
int _k = 0;
// One map is cleared and reused for every row and column. The first empty cell, repeated value or
// broken sign returns false at once.
_seen = new anywheresoftware.b4a.objects.collections.Map();
_seen.Initialize();
// every row must be filled and hold no duplicates
{
final int step2 = 1;
// With _gridsize 0 every loop is skipped and the board counts as solved. With size 1 the sign
// loops are skipped.
final int limit2 = (int) (_gridsize-1);
_i = 0 ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2);_i = ((int)(0 + _i + step2))  ) {
_seen.Clear();
{
final int step4 = 1;
final int limit4 = (int) (_gridsize-1);
_c = 0 ;
for (;(step4 > 0 && _c <= limit4) || (step4 < 0 && _c >= limit4);_c = ((int)(0 + _c + step4))  ) {
if (_values[(int) (_c+_gridsize*_i)]==0 || _seen.ContainsKey((Object)(_values[(int) (_c+_gridsize*_i)]))) { 
if (true) return __c.False;
 };
_seen.Put((Object)(_values[(int) (_c+_gridsize*_i)]),(Object)(_values[(int) (_c+_gridsize*_i)]));
 }
};
 }
};
// no column may hold duplicates
{
final int step9 = 1;
final int limit9 = (int) (_gridsize-1);
_c = 0 ;
for (;(step9 > 0 && _c <= limit9) || (step9 < 0 && _c >= limit9);_c = ((int)(0 + _c + step9))  ) {
_seen.Clear();
{
final int step11 = 1;
final int limit11 = (int) (_gridsize-1);
_i = 0 ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11);_i = ((int)(0 + _i + step11))  ) {
// No zero test is needed here, because the row pass has already returned false on any empty cell.
if (_seen.ContainsKey((Object)(_values[(int) (_c+_gridsize*_i)]))) { 
if (true) return __c.False;
 };
_seen.Put((Object)(_values[(int) (_c+_gridsize*_i)]),(Object)(_values[(int) (_c+_gridsize*_i)]));
 }
};
 }
};
// inequality signs between horizontally adjacent cells
{
final int step15 = 1;
final int limit15 = (int) (_gridsize-1);
_i = 0 ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15);_i = ((int)(0 + _i + step15))  ) {
{
final int step17 = 1;
final int limit17 = (int) (_gridsize-2);
_j = 0 ;
for (;(step17 > 0 && _j <= limit17) || (step17 < 0 && _j >= limit17);_j = ((int)(0 + _j + step17))  ) {
// Horizontal signs are stored per row, with _gridsize-1 slots each. For a 4x4 board, row 2
// between columns 1 and 2 is slot 2*3+1=7, which compares cells 9 and 10.
_k = (int) (_i*(_gridsize-1)+_j);
// Sign 1 requires the left cell to be smaller and sign 2 requires it to be larger. Any other value
// places no constraint.
if (_horizontalsigns[_k]==1 && _values[(int) (_i*_gridsize+_j)]>=_values[(int) (_i*_gridsize+_j)+1]) { 
if (true) return __c.False;
 };
if (_horizontalsigns[_k]==2 && _values[(int) (_i*_gridsize+_j)]<=_values[(int) (_i*_gridsize+_j)+1]) { 
if (true) return __c.False;
 };
 }
};
 }
};
// inequality signs between vertically adjacent cells
{
final int step23 = 1;
final int limit23 = (int) (_gridsize-1);
_i = 0 ;
for (;(step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23);_i = ((int)(0 + _i + step23))  ) {
{
final int step25 = 1;
final int limit25 = (int) (_gridsize-2);
_j = 0 ;
for (;(step25 > 0 && _j <= limit25) || (step25 < 0 && _j >= limit25);_j = ((int)(0 + _j + step25))  ) {
// Here _i is the column and _j the row, so slot k compares cell k with the cell directly below it.
// For a 4x4 board, column 1 and row 2 give k=9, which is compared with 13.
_k = (int) (_i+_j*_gridsize);
if (_verticalsigns[_k]==1 && _values[_k]>=_values[_k+_gridsize]) { 
if (true) return __c.False;
 };
if (_verticalsigns[_k]==2 && _values[_k]<=_values[_k+_gridsize]) { 
if (true) return __c.False;
 };
 }
};
 }
};
if (true) return __c.True;
return false;
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// No sub is dispatched by name here. The sender is recorded and SubNotFound is always returned.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Waits for the job, then passes the raw response to _showleaderboard. Nothing is shown if the
 * request fails.
 */
public static class ResumableSub_updateLeaderboard extends BA.ResumableSub {
public ResumableSub_updateLeaderboard(com.syremex.futoshiki.futoshiki parent) {
this.parent = parent;
}
com.syremex.futoshiki.futoshiki parent;
httpjob _dlj = null;
String _content = "";
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dlj = new httpjob();
_content = "";
_dlj._initialize(ba,"",parent);
_dlj._download(parent._serverurl+"?op=getlist");
// The User-Agent carries _appversion, a call tag and the lowercased code. The request object exists
// only after _download, so headers and the 5000 ms timeout follow it.
_dlj._getrequest().SetHeader("User-Agent",parent._appversion+"/gL/"+parent._codesetting.toLowerCase());
_dlj._getrequest().SetHeader("APP",parent._appversion);
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, (Object)(_dlj));
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
if (_dlj._success) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
_content = _dlj._getstring();
parent._showleaderboard(_content);
if (true) break;

case 4:
this.state = -1;
;
// This is reached on both success and failure, so the job is always released.
_dlj._release();
if (true) break;

            }
        }
    }
}
public static class ResumableSub_submitScore extends BA.ResumableSub {
public ResumableSub_submitScore(com.syremex.futoshiki.futoshiki parent) {
this.parent = parent;
}
com.syremex.futoshiki.futoshiki parent;
httpjob _dlj = null;
String _content = "";
String[] _data = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dlj = new httpjob();
_content = "";
_data = new String[(int) (0)];
java.util.Arrays.fill(_data,"");
if (true) break;

case 1:
this.state = 12;
// With the code "0" no request is made and flow goes straight to the final callback.
if (!parent._codesetting.equals(BA.NumberToString(0))) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
_dlj._initialize(ba,"",parent);
_dlj._download(parent._serverurl+"?op=updatescore&score="+BA.NumberToString(parent._score));
_dlj._getrequest().SetHeader("User-Agent",parent._appversion+"/sS/"+parent._codesetting.toLowerCase()+"/"+BA.NumberToString(parent._pendingscore));
_dlj._getrequest().SetHeader("App",parent._appversion);
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, (Object)(_dlj));
this.state = 13;
return;
case 13:
this.state = 4;
_j = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 11;
if (_dlj._success) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 7;
_content = _dlj._getstring();
if (true) break;

case 7:
this.state = 10;
if (_content.contains("score") && _content.contains("ranking")) { 
this.state = 9;
;}if (true) break;

case 9:
this.state = 10;
_data = parent.__c.Regex.Split(",",_content);
// Only the first two comma-separated fields are read, each as name=value. The value is parsed as a
// double and truncated, so "score=120.0,ranking=7" gives 120 and 7.
parent._score = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)]));
parent._ranking = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (1)])[(int) (1)]));
parent._headerlabels[(int) (1)].setText(BA.ObjectToCharSequence(parent._score));
parent._settings.Put((Object)("score"),(Object)(parent._score));
parent._headerlabels[(int) (3)].setText(BA.ObjectToCharSequence(parent._ranking));
parent._settings.Put((Object)("ranking"),(Object)(parent._ranking));
// _pendingscore is cleared and saved only after a parsed reply. On failure the same value is sent
// again in the next header.
parent._pendingscore = (int) (0);
parent._settings.Put((Object)("submitscore"),(Object)(0));
parent._savesettings();
if (true) break;

case 10:
this.state = 11;
;
if (true) break;

case 11:
this.state = 12;
;
_dlj._release();
if (true) break;

case 12:
this.state = -1;
;
// This runs on every path: when the code is "0", when the request fails and when it succeeds.
parent.__c.CallSubNew2(ba,(Object)(main.getObject()),"Callback",(Object)("showInterstitial"));
if (true) break;

            }
        }
    }
}
public static class ResumableSub_getScore extends BA.ResumableSub {
public ResumableSub_getScore(com.syremex.futoshiki.futoshiki parent) {
this.parent = parent;
}
com.syremex.futoshiki.futoshiki parent;
httpjob _dlj = null;
String _content = "";
String[] _data = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dlj = new httpjob();
_content = "";
_data = new String[(int) (0)];
java.util.Arrays.fill(_data,"");
if (true) break;

case 1:
this.state = 24;
if (!parent._codesetting.equals(BA.NumberToString(0))) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
_dlj._initialize(ba,"",parent);
_dlj._download(parent._serverurl+"?op=getdata");
_dlj._getrequest().SetHeader("User-Agent",parent._appversion+"/gS/"+parent._codesetting.toLowerCase());
_dlj._getrequest().SetHeader("App",parent._appversion);
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, (Object)(_dlj));
this.state = 25;
return;
case 25:
this.state = 4;
_j = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 23;
if (_dlj._success) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 7;
_content = _dlj._getstring();
if (true) break;

case 7:
this.state = 22;
if (_content.contains("score") && _content.contains("ranking")) { 
this.state = 9;
;}if (true) break;

case 9:
this.state = 10;
_data = parent.__c.Regex.Split(",",_content);
parent._score = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)]));
parent._ranking = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (1)])[(int) (1)]));
if (true) break;

case 10:
this.state = 15;
if (parent._headerlabels[(int) (1)].IsInitialized()) { 
this.state = 12;
;}if (true) break;

case 12:
this.state = 15;
parent._headerlabels[(int) (1)].setText(BA.ObjectToCharSequence(parent._score));
if (true) break;

case 15:
this.state = 16;
;
// The settings are updated and saved even when the score labels were never initialized.
parent._settings.Put((Object)("score"),(Object)(parent._score));
if (true) break;

case 16:
this.state = 21;
if (parent._headerlabels[(int) (1)].IsInitialized()) { 
this.state = 18;
;}if (true) break;

case 18:
this.state = 21;
parent._headerlabels[(int) (3)].setText(BA.ObjectToCharSequence(parent._ranking));
if (true) break;

case 21:
this.state = 22;
;
parent._settings.Put((Object)("ranking"),(Object)(parent._ranking));
parent._savesettings();
if (true) break;

case 22:
this.state = 23;
;
if (true) break;

case 23:
this.state = 24;
;
_dlj._release();
if (true) break;

case 24:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_getCode extends BA.ResumableSub {
public ResumableSub_getCode(com.syremex.futoshiki.futoshiki parent) {
this.parent = parent;
}
com.syremex.futoshiki.futoshiki parent;
httpjob _dlj = null;
String _content = "";
String[] _data = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dlj = new httpjob();
_content = "";
_data = new String[(int) (0)];
java.util.Arrays.fill(_data,"");
_dlj._initialize(ba,"",parent);
// Unlike the other requests, this one sends no op parameter and no code in the User-Agent.
_dlj._download(parent._serverurl);
_dlj._getrequest().SetHeader("User-Agent",parent._appversion+"/gC");
_dlj._getrequest().SetHeader("APP",parent._appversion);
_dlj._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, (Object)(_dlj));
this.state = 9;
return;
case 9:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 8;
if (_dlj._success) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
_content = _dlj._getstring();
if (true) break;

case 4:
this.state = 7;
if (_content.contains("code")) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 7;
_data = parent.__c.Regex.Split(",",_content);
// The first comma field's value becomes the new code and is saved. Nothing is changed unless the
// reply contains "code".
parent._codesetting = parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)];
parent._settings.Put((Object)("code"),(Object)(parent._codesetting));
parent._savesettings();
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
_dlj._release();
if (true) break;

            }
        }
    }
}
}
