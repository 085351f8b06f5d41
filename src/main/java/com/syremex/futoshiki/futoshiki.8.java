package com.syremex.futoshiki;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import java.util.Arrays;

public class futoshiki extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public ActivityWrapper activity = null;
    public String baseUrl = "";
    public String assetFolder = "";
    public B4XViewWrapper boardPanel = null;
    public B4XViewWrapper adsBlockedPanel = null;
    public B4XViewWrapper keypadPanel = null;
    public B4XViewWrapper menuPanel = null;
    public B4XViewWrapper leaderboardPanel = null;
    public B4XViewWrapper gridPanel = null;
    public B4XViewWrapper adsBlockedPanelView = null;
    public B4XViewWrapper cellLabel = null;
    public B4XViewWrapper.XUI xui = null;
    public B4XViewWrapper.B4XFont buttonFont = null;
    public double scale = 0.0;
    public x2soundpool soundPool = null;
    public B4XViewWrapper.B4XFont carterFont = null;
    public int[] cellValues = null;
    public String[] cellNotes = null;
    public int currentSize = 0;
    public int selectedIndex = 0;
    public String gameCode = "";
    public int cellCount = 0;
    public boolean inputEnabled = false;
    public LabelWrapper[] cellLabels2 = null;
    public futoshiki_tween tween = null;
    public int bitIndex = 0;
    public int byteIndex = 0;
    public byte[] bitData = null;
    public int boardSizeSetting = 0;
    public int difficultySetting = 0;
    public int soundSetting = 0;
    public String codeSetting = "";
    public int scoreSetting = 0;
    public int submitScore = 0;
    public int rankingSetting = 0;
    public boolean boardLoaded = false;
    public B4XViewWrapper[] arrowPanels = null;
    public int[] rowCounts = null;
    public B4XViewWrapper backButton = null;
    public Map settings = null;
    public int levelIndex = 0;
    public B4XViewWrapper infoPanel = null;
    public main mainRef = null;

public String _initialize(BA ba, ActivityWrapper wrapper) throws Exception {
    innerInitialize(ba);
    activity = wrapper;
    baseUrl = __c.File.getDirInternal();
    assetFolder = __c.File.getDirAssets();
    // The map is initialised before any file is read. Settings still works when neither settings
    // file exists.
    settings.Initialize();
    // These defaults stay in force for every key missing from the stored map.
    boardSizeSetting = 0;
    difficultySetting = 1;
    soundSetting = 0;
    codeSetting = BA.NumberToString(0);
    scoreSetting = 0;
    submitScore = 0;
    rankingSetting = 0;
    boardLoaded = __c.True;
    // Old settings map file is migrated to settings.ini
    if (__c.File.Exists(baseUrl,"settings")) {
        settings = __c.File.ReadMap(baseUrl,"settings");
        __c.File.Delete(baseUrl,"settings");
        _savesettings();
    }
    if (__c.File.Exists(baseUrl,"settings.ini")) {
        RandomAccessFile r = new RandomAccessFile();
        r.Initialize(baseUrl,"settings.ini",__c.False);
        // The whole map is replaced by the object stored at position 0, which is the position
        // _savesettings writes to.
        settings.setObject((Map.MyMap)(r.ReadB4XObject((long) (0))));
    }
    if (settings.ContainsKey("size")) {
        boardSizeSetting = (int)(BA.ObjectToNumber(settings.Get("size")));
    }
    if (settings.ContainsKey("difficulty")) {
        difficultySetting = (int)(BA.ObjectToNumber(settings.Get("difficulty")));
    }
    if (settings.ContainsKey("sound")) {
        soundSetting = (int)(BA.ObjectToNumber(settings.Get("sound")));
    }
    if (settings.ContainsKey("score")) {
        scoreSetting = (int)(BA.ObjectToNumber(settings.Get("score")));
    }
    if (settings.ContainsKey("submitscore")) {
        submitScore = (int)(BA.ObjectToNumber(settings.Get("submitscore")));
    }
    if (settings.ContainsKey("code")) {
        codeSetting = BA.ObjectToString(settings.Get("code"));
    }
    if (settings.ContainsKey("ranking")) {
        rankingSetting = (int)(BA.ObjectToNumber(settings.Get("ranking")));
    }
    if (settings.ContainsKey("showpersonalads")) {
        boardLoaded = BA.ObjectToBoolean(settings.Get("showpersonalads"));
    }
    main.adsEnabled = boardLoaded;
    buttonFont = xui.CreateFont(__c.Typeface.LoadFromAssets("japanese_style.ttf"),16.0F);
    carterFont = xui.CreateFont(__c.Typeface.LoadFromAssets("carterone.ttf"),16.0F);
    // A code of "0" is the default and leads to prepareBoard. Any other stored code takes the
    // generatePuzzle path.
    if (codeSetting.equals(BA.NumberToString(0))) {
        prepareBoard();
    }
    else {
        generatePuzzle();
    }
    scale = __c.GetDeviceLayoutValues(this.ba).Scale;
    tween._initialize(this.ba,60);
    boardPanel = xui.CreatePanel(this.ba,"");
    activity.AddView((View)(boardPanel.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),this.ba),__c.PerYToCurrent((float) (100),this.ba));
    buildGrid();
    buildMainView();
    // The back button is placed at its resting spot. The tween then starts it one screen width to
    // the left.
    backButton.setLeft((int) (-__c.DipToCurrent((int) (2))));
    tween.startTween((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)backButton.getObject())),(int) (-__c.PerXToCurrent((float) (100),this.ba)),backButton.getTop(),(float) (0.5),(float) (0),"easeOut","createData");
    return "";
}

public String _leaderboardclose_click() throws Exception{
_closepanel(leaderboardPanel);
return "";
}
// Restores size;difficulty;puzzle;cells from the saved "gamestate" entry
public String  loadGameState() throws Exception{
String[] _saved = null;
_saved = new String[(int) (0)];
Arrays.fill(_saved,"");
gameCode = "";
if (settings.ContainsKey((Object)("gamestate"))) { 
// At least four ";" fields are expected. Index 3 is taken whole as gameCode.
_saved = __c.Regex.Split(";",BA.ObjectToString(settings.Get((Object)("gamestate"))));
boardSizeSetting = (int) (Double.parseDouble(_saved[(int) (0)]));
difficultySetting = (int) (Double.parseDouble(_saved[(int) (1)]));
selectedIndex = (int) (Double.parseDouble(_saved[(int) (2)]));
gameCode = _saved[(int) (3)];
// The restored size and difficulty also overwrite the stored settings, so they persist after the
// game ends.
settings.Put((Object)("size"),(Object)(boardSizeSetting));
settings.Put((Object)("difficulty"),(Object)(difficultySetting));
_savesettings();
_refreshstatus();
 };
return "";
}
public String  _logo_click() throws Exception{
levelIndex = (int) (levelIndex+1);
// Tapping the logo ten times shows the code
if (levelIndex==10) { 
levelIndex = (int) (0);
infoPanel.setText(BA.ObjectToCharSequence(codeSetting.toUpperCase()));
_showpanel(keypadPanel);
 };
return "";
}
public String  _menu_click() throws Exception{
B4XViewWrapper _sender = new B4XViewWrapper();
_sender.setObject(__c.Sender(ba));
// Tags outside 0 to 3 open nothing but still play the tick.
switch (BA.switchObjectToInt(_sender.getTag(),(Object)(0),(Object)(1),(Object)(2),(Object)(3))) {
case 0: {
_showhelp();
 break; }
case 1: {
_showleaderboard();
 break; }
case 2: {
_showprivacypolicy();
 break; }
case 3: {
_showabout();
 break; }
}
;
_ticktimer();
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
// Slides the menu in or out of the screen
public String  _togglemenu() throws Exception{
// A left of -2 dip marks the menu as shown. Otherwise it is moved a full activity width further
// left.
if (menuPanel.getLeft()==-__c.DipToCurrent((int) (2))) { 
menuPanel.setLeft((int) (-activity.getWidth()-__c.DipToCurrent((int) (2))));
 }else {
menuPanel.setLeft((int) (-__c.DipToCurrent((int) (2))));
 };
return "";
}
public String  _stopanimation() throws Exception{
soundPool.pauseMusic();
return "";
}
public String  _personaladssetting_click() throws Exception{
// The new value is applied to the view first and then persisted under showpersonalads.
main.adsEnabled = __c.Not(main.adsEnabled);
_updateadsview();
boardLoaded = main.adsEnabled;
settings.Put((Object)("showpersonalads"),(Object)(boardLoaded));
_savesettings();
return "";
}
public String  _ticktimer() throws Exception{
// A sound setting of 0 means sound is on.
if (soundSetting==0) { 
soundPool.playMusic("tick");
 };
return "";
}
public String  _pnladsblocked_click() throws Exception{
adsBlockedPanelView.setVisible(__c.False);
return "";
}
public String  _pnlreview_click() throws Exception{
cellLabel.setVisible(__c.False);
return "";
}
public String  _privacypolicyclose_click() throws Exception{
_closepanel(gridPanel);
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
final int limit5 = (int) (cellCount-1);
for (_i = (int) (0); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i += step5) {
// Only cells still holding 0 can receive a hint.
if (cellValues[_i]==0) { 
_candidates.Add((Object)(_i));
 };
 }
};
if (_candidates.getSize()>0) { 
// Rnd excludes its upper bound, so the pick is always a valid list index.
_hintidx = (int) (BA.ObjectToNumber(_candidates.Get(__c.Rnd((int) (0),_candidates.getSize()))));
// The solution digit is kept as text in cellNotes and parsed here.
cellValues[_hintidx] = (int) (Double.parseDouble(cellNotes[_hintidx]));
cellLabels2[_hintidx].setText(BA.ObjectToCharSequence(cellNotes[_hintidx]));
_onlevelcompleted();
 };
// The cells are refreshed even when no empty cell was found.
_refreshcells();
return "";
}
public String  _requestremoveads() throws Exception{
__c.CallSubNew2(ba,(Object)(main.getObject()),"Callback",(Object)("buyRemoveAds"));
return "";
}
// Reads numBits bits, most significant first, from bitData at byteIndex/bitIndex
public int  _readbits(int _numbits) throws Exception{
byte _result = (byte) (0);
byte _bit = (byte) (0);
int _i = 0;
{
final int step2 = 1;
final int limit2 = _numbits;
for (_i = (int) (1); (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i += step2) {
// Bit (7 - bitIndex) is read, so bitIndex 0 is the most significant bit. For byte 10110000 at
// bitIndex 0, reading 3 bits gives 101 = 5 and leaves bitIndex at 3.
_bit = (byte) (__c.Bit.And(__c.Bit.ShiftRight(bitData[byteIndex],(int) (7-bitIndex)),(int) (1)));
// The result is a byte masked to 0xff, so only the last 8 bits read are kept. An 8-bit read with
// the top bit set comes back as a negative int.
_result = (byte) (__c.Bit.And(__c.Bit.Or(_result*2,_bit),(int) (0xff)));
// bitIndex runs 0 to 7 and wraps through And 7. byteIndex moves on only at the wrap, so one call
// may cross into the next byte.
bitIndex = __c.Bit.And(bitIndex+1,(int) (7));
if (bitIndex==0) { 
byteIndex = (int) (byteIndex+1);};
 }
};
return _result;
}
public String  _remove_ads() throws Exception{
arrowPanels[(int) (3)].setVisible(__c.False);
return "";
}
public String  _clearsavedgame() throws Exception{
// The file is rewritten even when there was no saved game.
if (settings.ContainsKey((Object)("gamestate"))) { 
settings.Remove((Object)("gamestate"));
 };
_savesettings();
return "";
}
public String  _startnewgame() throws Exception{
adsBlockedPanel.setVisible(__c.False);
inputEnabled = __c.True;
_ticktimer();
_loadpuzzle(selectedIndex);
_resetboardstate();
// The saved state is cleared after the new puzzle is loaded, so an older game is not resumed.
_clearsavedgame();
return "";
}
public String  _resumemusic() throws Exception{
soundPool.resumeMusic();
return "";
}
public String  _dismisspanel() throws Exception{
_ticktimer();
adsBlockedPanel.setVisible(__c.False);
inputEnabled = __c.True;
return "";
}
// Stores size;difficulty;puzzle;cell values as "gamestate"
public String  _savegamestate() throws Exception{
String _signal = "";
int _i = 0;
// Nothing is stored while input is disabled.
if (inputEnabled) { 
// Fields are joined by ";" and the cell digits follow with no separator. This gives the form that
// loadGameState splits.
_signal = BA.NumberToString(boardSizeSetting)+";"+BA.NumberToString(difficultySetting)+";"+BA.NumberToString(selectedIndex)+";";
currentSize = rowCounts[boardSizeSetting];
{
final int step8 = 1;
// The loop covers currentSize squared cells. A size of 5 writes 25 values.
final int limit8 = (int) (currentSize*currentSize-1);
for (_i = (int) (0); (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i += step8) {
_signal = _signal+BA.NumberToString(cellValues[_i]);
 }
};
settings.Put((Object)("gamestate"),(Object)(_signal));
_savesettings();
 };
return "";
}
public String  _savesettings() throws Exception{
RandomAccessFile _r = null;
try {
_r = new RandomAccessFile();
_r.Initialize(baseUrl,"settings.ini",__c.False);
// The whole map is written at position 0 each time.
_r.WriteB4XObject((Object)(settings.getObject()),(long) (0));
_r.Flush();
_r.Close();
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("22031624",__c.LastException(ba).getMessage(),(int) (0));
 };
return "";
}
}
