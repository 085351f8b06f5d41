package com.syremex.futoshiki;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class futoshiki extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public ActivityWrapper activity = null;
    public String assetFolder = "";
    public B4XViewWrapper keypad = null;
    public B4XViewWrapper.XUI xui = null;
    public double scale = 0.0;
    public int backgroundColor = 0;
    public int borderColor = 0;
    public x2soundpool soundPool = null;
    public B4XViewWrapper.B4XFont font = null;
    public futoshiki_tween tween = null;
    public int bestTime = 0;
    public B4XViewWrapper logoPanel = null;
    public B4XViewWrapper backButton = null;
    public B4XViewWrapper codeLabel = null;
    public B4XViewWrapper[] keypadButtons = null;

public String buildKeypad() throws Exception{
int i = 0;
String[] _buttonnames = null;
int _j = 0;
keypad = B4XViewWrapper.XUI.CreatePanel(ba,"");
keypad.setVisible(Common.False);
keypad.SetColorAndBorder(backgroundColor,(int) (0),borderColor,Common.DipToCurrent((int) (2)));
// the keypad starts off-screen, one screen width to the right
activity.AddView((View)(keypad.getObject()),Common.PerXToCurrent((float) (100),ba),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (100),ba));
LabelWrapper _lbl = new LabelWrapper();
_lbl = createLabel("");
B4XViewWrapper _lbltitle = new B4XViewWrapper();
_lbltitle.setObject((Object)(_lbl.getObject()));
_lbltitle.setFont(font);
_lbltitle.setText(BA.ObjectToCharSequence(lookupText("YMNX%HTIJ%\\FX%LJSJWFYJI%KTW%^TZ%YT%PJJU%YWFHP%TK%^TZW%XHTWJ%TS%RZQYNUQJ%IJ[NHJX3\u000f\u000fNK%^TZ%MF[J%F%HTIJ%KWTR%FSTYMJW%IJ[NHJ%JSYJW%NY%MJWJ%TW%UWJXX%TP%YT%HTSYNSZJ3")));
_lbltitle.setTextColor(Colors.White);
_lbltitle.setTextSize((float) (Common.PerXToCurrent((float) (5),ba)/scale));
_lbltitle.SetTextAlignment("TOP","CENTER");
keypad.AddView((View)(_lbltitle.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (40),ba));
codeLabel.setObject((Object)(createLabel("").getObject()));
codeLabel.setFont(font);
codeLabel.setTextColor(Colors.White);
codeLabel.setTextSize((float) (Common.PerXToCurrent((float) (5),ba)/scale));
codeLabel.SetTextAlignment("CENTER","CENTER");
keypad.AddView((View)(codeLabel.getObject()),(int) (0),Common.PerYToCurrent((float) (45),ba),Common.PerXToCurrent((float) (100),ba),Common.PerYToCurrent((float) (10),ba));
// sixteen hex keys, laid out in two rows of eight
{
final double step = 1;
final double limit = (double) (15);
for (i = (int) (0); i <= limit ; i += step ) {
B4XViewWrapper _codekey = new B4XViewWrapper();
_codekey.setObject((Object)(createLabel("codeKey").getObject()));
_codekey.setFont(font);
_codekey.setText(BA.ObjectToCharSequence("0123456789ABCDEF".charAt(i)));
_codekey.setTextColor(Colors.White);
_codekey.setTextSize((float) (Common.PerXToCurrent((float) (5),ba)/scale));
_codekey.SetTextAlignment("CENTER","CENTER");
keypad.AddView((View)(_codekey.getObject()),(int) (Common.PerXToCurrent((float) (2),ba)+(i%8)*Common.PerXToCurrent((float) (12),ba)),(int) (Common.PerYToCurrent((float) (70),ba)+Common.Floor(i/(double)8)*Common.PerYToCurrent((float) (10),ba)),Common.PerXToCurrent((float) (12),ba),Common.PerYToCurrent((float) (8),ba));
 }
};
_buttonnames = new String[]{"OK","DEL","CANCEL","SEND"};
{
final int step = 1;
final int limit = (int) (_buttonnames.length-1);
for (_j = (int) (0); _j <= limit ; _j = _j + step ) {
B4XViewWrapper _codebutton = new B4XViewWrapper();
_codebutton.setObject((Object)(createLabel("codeButton").getObject()));
_codebutton.setFont(font);
_codebutton.setText(BA.ObjectToCharSequence(_buttonnames[_j]));
_codebutton.setTextColor(Colors.White);
_codebutton.SetTextAlignment("CENTER","CENTER");
keypad.AddView((View)(_codebutton.getObject()),(int) (_j*Common.PerXToCurrent((float) (25),ba)),Common.PerYToCurrent((float) (90),ba),Common.PerXToCurrent((float) (20),ba),Common.PerYToCurrent((float) (10),ba));
keypadButtons[_j].setObject((Object)(_lbl.getObject()));
 }
};
return "";
}
public String startAnimations() throws Exception{
soundPool._initialize(ba);
soundPool.addSound("tick",assetFolder,"tick.mp3");
soundPool.addSound("levelcompleted",assetFolder,"levelcompleted.mp3");
if (bestTime==0) {
loadBestTime();};
buildButtonBar();
buildHeader();
createInfoPanel();
buildKeypad();
createLeaderboardPanel();
buildPrivacyPolicy();
buildSettings();
buildFooter();
buildOverlay();
// slide the logo in and the back button out of view
tween.slide((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(logoPanel.getObject()))),-Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (5)),(float) (0.5),(float) (1),"easeOut","");
tween.slide((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(backButton.getObject()))),backButton.getLeft(),Common.PerYToCurrent((float) (120),ba),(float) (0.5),(float) (1),"easeIn","hideCredit");
return "";
}
}
