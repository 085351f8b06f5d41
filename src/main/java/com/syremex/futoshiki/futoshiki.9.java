package com.syremex.futoshiki;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class futoshiki extends B4AClass.ImplB4AClass implements BA.SubDelegator{
 public anywheresoftware.b4a.keywords.Common __c = null;
public String _appname = "";
public String _assetfolder = "";
public anywheresoftware.b4a.objects.B4XViewWrapper _boardpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _bannerpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _hintpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _dialogpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _bottompanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _adsblockedpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _keypadpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _leaderboardpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _gridpanel = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public int _boardsize = 0;
public x2soundpool _soundpool = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview = null;
public int[] _cellvalues = null;
public int _currentsize = 0;
public int _selectedindex = 0;
public String _gamecode = "";
public int _cellcount = 0;
public boolean _inputenabled = false;
public boolean _ispaused = false;
public int _difficulty = 0;
public anywheresoftware.b4a.objects.PanelWrapper[] _cellpanels = null;
public anywheresoftware.b4a.objects.LabelWrapper[] _celllabels = null;
public anywheresoftware.b4a.objects.PanelWrapper _overlaypanel = null;
public int _selectedcell = 0;
public float _cellsize = 0f;
public float _cellgap = 0f;
public anywheresoftware.b4a.objects.B4XViewWrapper _boardview = null;
public futoshiki_tween _tween = null;
public int _boardsizesetting = 0;
public int _difficultysetting = 0;
public int _soundsetting = 0;
public int _rowcount = 0;
public int _displayeddifficulty = 0;
public anywheresoftware.b4a.objects.B4XViewWrapper _helppanel = null;
public int[] _rowcounts = null;
public String[] _collabels = null;
public String[] _difficultylabels = null;
public anywheresoftware.b4a.objects.collections.Map _settings = null;
public anywheresoftware.b4a.objects.B4XViewWrapper[] _btn = null;
public main _main = null;
public String  _selector_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
String _val = "";
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_val = "";
_overlaypanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_val = BA.ObjectToString(_pnl.getTag());
// The tag must be a number, because it becomes the cell value as is. Tag 0 clears the cell.
_cellvalues[_selectedcell] = (int) (Double.parseDouble(_val));
// an empty cell is stored as 0 but shown blank
_val = BA.ObjectToString((_val.equals(BA.NumberToString(0)) ? "" : _val));
_celllabels[_selectedcell].setText(BA.ObjectToCharSequence(_val));
_onlevelcompleted();
return "";
}
public String  _loadbackground() throws Exception{
int _max = 0;
int _height = 0;
int _pic = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_height = _boardpanel.getHeight();
// the background is two thirds as wide as the board is high
_max = (int) (0.6666667f*_height);
// The image view is created and added only once. Later calls only swap its bitmap.
if (_helppanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(ba,"");
_helppanel.setObject(_iv.getObject());
_boardpanel.AddView((android.view.View)(_helppanel.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-_max)/(double)2),(int) (0),_max,_height);
 };
// Rnd excludes its upper bound, so backgrounds 1 to _boardsize - 1 are used.
_pic = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),_boardsize);
_helppanel.SetBitmap(_xui.LoadBitmapResize(_assetfolder,("background"+BA.NumberToString(_pic)+".jpg"),_max,_height,anywheresoftware.b4a.keywords.Common.True).getObject());
return "";
}
public String  _cycledifficulty() throws Exception{
// The index wraps to 0 after the last label, so it always stays a valid label index.
_difficultysetting = (int) ((_difficultysetting+1)%_difficultylabels.length);
_settings.Put((Object)("difficulty"),(Object)(_difficultysetting));
_showgamesettings();
_savesettings();
return "";
}
public String  _onremoveadsclick() throws Exception{
_requestremoveads();
return "";
}
public void  _submitscore() throws Exception{
ResumableSub_setScore rsub = new ResumableSub_setScore(this);
rsub.resume(ba, null);
}
public String  _cycleboardsize() throws Exception{
// The size index wraps like the difficulty and always stays a valid index into _rowcounts.
_boardsizesetting = (int) ((_boardsizesetting+1)%_collabels.length);
_settings.Put((Object)("size"),(Object)(_boardsizesetting));
_ispaused = anywheresoftware.b4a.keywords.Common.True;
_showgamesettings();
_savesettings();
_ispaused = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public String  _togglesound() throws Exception{
// The setting alternates between 0 and 1. The tune plays when it becomes 0, so 0 means sound on.
_soundsetting = (int) ((_soundsetting+1)%2);
_settings.Put((Object)("sound"),(Object)(_soundsetting));
_savesettings();
_showgamesettings();
if (_soundsetting==0) { 
_playtune();}
else {
_stopanimation();};
return "";
}
public String  _setshadowlayer(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _px,float _py,float _radius,int _c) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflect = null;
_reflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflect.Target = _v.getObject();
// These type names pick the (float, float, float, int) overload through reflection.
_reflect.RunMethod4("setShadowLayer",new Object[]{(Object)(_px),(Object)(_py),(Object)(_radius),(Object)(_c)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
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
// The policy is offered only while "privacypolicyshown" is absent. _acceptprivacypolicy stores
// that key.
if (_settings.ContainsKey((Object)("privacypolicyshown"))==anywheresoftware.b4a.keywords.Common.False) { 
if (main._privacypolicyenabled) { 
_acceptprivacypolicy();};};
return "";
}
public String  _opengamemenu() throws Exception{
_ticktimer();
_adsblockedpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_inputenabled = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _refreshcelllabels() throws Exception{
int _i = 0;
int _j = 0;
{
final int step2 = 1;
final int limit2 = (int) (_cellcount-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2);_i = ((int)(0 + _i + step2))  ) {
_j = _cellvalues[_i];
if (BA.NumberToString(_j).equals(BA.NumberToString(0))) { 
// empty cell: editable
_celllabels[_i].setText(BA.ObjectToCharSequence(""));
_celllabels[_i].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Empty cells keep their integer index as tag. Given cells get an "<index>-locked" string, so the
// two kinds can be told apart by tag type.
_cellpanels[_i].setTag((Object)(_i));
 }else {
// given cell: locked
_celllabels[_i].setText(BA.ObjectToCharSequence(BA.NumberToString(_j)));
_celllabels[_i].setTextColor((int) (0xff38e3e1));
_cellpanels[_i].setTag((Object)(BA.NumberToString(_i)+"-locked"));
 };
 }
};
return "";
}
public String  _showboardview() throws Exception{
_boardview.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _showdialog() throws Exception{
_slidein(_dialogpanel);
return "";
}
public String  _showingamemenu_click() throws Exception{
_opengamemenu();
return "";
}
public String  _showpage(anywheresoftware.b4a.objects.B4XViewWrapper _page) throws Exception{
anywheresoftware.b4a.objects.B4XViewWrapper[] _panel = null;
int _i = 0;
_panel = new anywheresoftware.b4a.objects.B4XViewWrapper[]{_hintpanel,_bannerpanel,_keypadpanel};
// move every page off screen, then show the requested one
{
final int step2 = 1;
final int limit2 = (int) (_panel.length-1);
_i = (int) (0) ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2);_i = ((int)(0 + _i + step2))  ) {
// Pages are parked at the hint panel's width, just beyond its right edge, before the requested
// page is moved to 0.
_panel[_i].setLeft(_hintpanel.getWidth());
_panel[_i].setVisible(anywheresoftware.b4a.keywords.Common.False);
 }
};
_page.setLeft((int) (0));
_page.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public String  _acceptprivacypolicy() throws Exception{
_showcredits();
_slidein(_gridpanel);
_settings.Put((Object)("privacypolicyshown"),(Object)(1));
_savesettings();
return "";
}
public String  _slidein(anywheresoftware.b4a.objects.B4XViewWrapper _some) throws Exception{
// Slides the view to left 0, onto the screen.
_tween.startTween((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_some.getObject()))),(int) (0),(int) (0),(float) (0.5),(float) (0),"easeOut","");
return "";
}
public String  _slideout(anywheresoftware.b4a.objects.B4XViewWrapper _some) throws Exception{
// Slides the view to 100%x, off the right edge.
_tween.startTween((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_some.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0),(float) (0.5),(float) (0),"easeIn","");
return "";
}
public String  _startnewgame() throws Exception{
int _i = 0;
_btn[(int) (1)].setText(BA.ObjectToCharSequence(_rowcount));
_btn[(int) (3)].setText(BA.ObjectToCharSequence(_displayeddifficulty));
_bottompanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_adsblockedpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_overlaypanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
_inputenabled = anywheresoftware.b4a.keywords.Common.True;
_showpage(_bannerpanel);
_resettraces();
_currentsize = _rowcounts[_boardsizesetting];
_cellcount = (int) (_currentsize*_currentsize);
// cells fill 95% of the width, the gaps between them 4%
_cellsize = (float) (anywheresoftware.b4a.keywords.Common.Floor((double) (_bannerpanel.getWidth()*0.95/(double)_currentsize)));
_cellgap = (float) (_bannerpanel.getWidth()*0.04/(double)(_currentsize-1));
_overlaypanel.setHeight((int) (_cellsize));
// A saved game sets _ispaused, and that triggers the clean-up and next-game setup below.
if (_settings.ContainsKey((Object)("gamestate"))) { 
_ispaused = anywheresoftware.b4a.keywords.Common.True;
_loadgamestate();
 }else {
_selectedindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (1000));
 };
_loadbackground();
if (_ispaused) { 
_clearserializeddata();
_clearsavedgame();
_setupnextgame();
 };
_ispaused = anywheresoftware.b4a.keywords.Common.False;
// The board has to be built and labelled before the saved digits are applied, so those digits
// overwrite the fresh labels.
_setupboard(_selectedindex);
_refreshcelllabels();
_drawhints();
// restore the digits of a saved game, '0' marks an empty cell
if ((_gamecode).equals("") == false) { 
{
final int step19 = 1;
// Character i maps to cell i, so the code must not be longer than _cellcount. Restored digits keep
// the editable tag set by _refreshcelllabels.
final int limit19 = (int) (_gamecode.length()-1);
_i = (int) (0) ;
for (;(step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19);_i = ((int)(0 + _i + step19))  ) {
if (_gamecode.charAt(_i)!=BA.ObjectToChar("0")) { 
// Each character is one base-10 digit, so restored values are 1–9.
_cellvalues[_i] = (int)(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(BA.ObjectToString(_gamecode.charAt(_i)),(int) (10)));
_celllabels[_i].setText(BA.ObjectToCharSequence(_gamecode.charAt(_i)));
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
_soundpool.PlayMusicLooped(_assetfolder,"tune.mp3");
return "";
}
public String  _onmovemade() throws Exception{
_ticktimer();
_loadgamestate();
_startnewgame();
// every fifth time an interstitial is shown
_difficulty = (int) (_difficulty+1);
if (_difficulty==5) { 
_difficulty = (int) (0);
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
String[] _top3data = null;
String[] _rankinfo = null;
String _top3 = "";
String _record = "";
String _css = "";
String _rd = "";
int _delta = 0;
String[] _ranks = null;
int _j = 0;
String _rankdata = "";
String _html = "";
_top3data = new String[(int) (0)];
java.util.Arrays.fill(_top3data,"");
_rankinfo = new String[(int) (0)];
java.util.Arrays.fill(_rankinfo,"");
_html = anywheresoftware.b4a.keywords.Common.File.ReadString(_assetfolder,"leaderboard.html");
if (_data.contains("lb;")) { 
_rankinfo = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_data);
// Field 1 holds the top scores. Each one gets a row numbered from 1.
_top3data = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_rankinfo[(int) (1)]);
{
final int step17 = 1;
final int limit17 = (int) (_top3data.length-1);
_j = (int) (0) ;
for (;(step17 > 0 && _j <= limit17) || (step17 < 0 && _j >= limit17);_j = ((int)(0 + _j + step17))  ) {
// pad to nine digits
_record = "000000000"+_top3data[_j];
// Keeping the last nine characters left-pads shorter scores with zeros, e.g. "1234" becomes
// "000001234". Longer values keep only their last nine characters. The text is HTML-encoded before
// it goes into the page.
_top3 = _top3+("\n"+"	<tr class=top3-"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(int) (_j+1))+">"+"\n"+"  <td align=right>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(int) (_j+1))+".</td><td align=left>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",android.text.TextUtils.htmlEncode(_record.substring((int) (_record.length()-9))))+"</td>"+"\n"+" </tr>");
 }
};
// The first rank may be written with a fraction. It is parsed as a double and truncated, so "12.0"
// gives 12.
_delta = (int)(Double.parseDouble(_rankinfo[(int) (2)]));
_ranks = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_rankinfo[(int) (3)]);
{
final int step22 = 1;
final int limit22 = (int) (_ranks.length-1);
_j = (int) (0) ;
for (;(step22 > 0 && _j <= limit22) || (step22 < 0 && _j >= limit22);_j = ((int)(0 + _j + step22))  ) {
_record = "000000000"+_ranks[_j];
if (_record.contains("!")) { 
_record = _record.replace("!","");
_css = "ranking-highlight";
 }else if(false || (_record.contains("!") == anywheresoftware.b4a.keywords.Common.False && _j==_ranks.length-1)) {
_record = _record.replace("!","");
_css = "ranking-highlight";
 }else {
_css = "ranking";
 };
// Row j is numbered delta + j, so ranks run on from the first rank in field 2.
_rd = "\n"+"	<tr class="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_css)+">"+"\n"+"  <td align=right>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",BA.NumberToString(_delta+_j))+".</td><td align=left>"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",android.text.TextUtils.htmlEncode(_record.substring((int) (_record.length()-9))))+"</td>"+"\n"+" </tr>";
_rankdata = _rankdata+_rd;
 }
};
// The asset page must contain the [top3data] and [rankingdata] placeholders, or the rows are
// silently dropped.
_html = _html.replace("[top3data]",_top3).replace("[rankingdata]",_rankdata);
_webview.LoadHtml(_html);
_slidein(_leaderboardpanel);
 };
return "";
}
}
