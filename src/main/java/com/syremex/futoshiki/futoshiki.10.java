package com.syremex.futoshiki;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;

public class futoshiki extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper checkMark = null;
public B4XViewWrapper[] cornerPanels = null;
public B4XViewWrapper[] arrowButtons = null;
public int[] cellValues = null;
public int currentSize = 0;
public int[] cellValues2 = null;
public int[] cellStates = null;
public Map settings = null;
public int boardSizeSetting = 0;
public int difficultySetting = 0;
public int bestTime = 0;
public String codeSetting = "";
public int score = 0;
public int submitScore = 0;
public int ranking = 0;
public String[] colLabels = null;
public String[] difficultyLabels = null;
public B4XViewWrapper[] scoreLabels = null;
public String levelTitle = "";
public String levelInfo = "";
public B4XViewWrapper codeInput = null;
public B4XViewWrapper[] keyButtons = null;
public int maxNoteCount = 0;
public String[] bracketLabels = null;
public com.syremex.futoshiki.main mainRef = null;

public String  _refreshsettinglabels() throws Exception{
// The setting values are used directly as array indexes, so each must be within its label array's
// bounds.
arrowButtons[(int) 1].setText(BA.ObjectToCharSequence(colLabels[boardSizeSetting]));
arrowButtons[(int) 2].setText(BA.ObjectToCharSequence(difficultyLabels[difficultySetting]));
// The key button is optional. Its label is updated only once it has been initialized.
if (keyButtons[maxNoteCount].IsInitialized()) {
keyButtons[maxNoteCount].setText(BA.ObjectToCharSequence(bracketLabels[bestTime]));};
return "";
}
public String  _updatecheckmark() throws Exception{
// The text depends only on main.adsEnabled: "[" when it is off and "]" when it is on.
if (__c.Not(main.adsEnabled)) { 
checkMark.setText(BA.ObjectToCharSequence("["));
 }else {
checkMark.setText(BA.ObjectToCharSequence("]"));
 };
return "";
}
public String  _verifycode() throws Exception{
String _s1 = "";
int _i = 0;
int _sum = 0;
// The panel is hidden before any check, so it is visible only after the most recent input passed.
cornerPanels[(int) (0)].setVisible(__c.False);
// At least 15 characters are needed: 13 summed characters plus a two-digit hex checksum. Shorter
// input leaves the panel hidden.
if (codeInput.getText().length()>=15) { 
_s1 = "";
_i = 0;
_sum = 0;
// checksum: sum of the first 13 character codes, compared in hex with the remaining characters
{
final int step9 = 1;
final int limit9 = 12;
for (_i = (int) (0) ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9))  ) {
_sum = _sum+__c.Asc(codeInput.getText().toLowerCase().charAt(_i));
 }
};
// Modulo 255, not 256. For example, a sum of 300 gives 45, which is "2d", and a sum of 255 gives
// 0, which is padded below to "00".
_s1 = __c.Bit.ToHexString(_sum%255);
if (_s1.length()==1) { 
_s1 = "0"+_s1;};
// The computed string is at most two hex digits, because the sum is reduced modulo 255 to 0..254,
// so only codes exactly 15 characters long can ever match.
if (_s1.toLowerCase().equals(codeInput.getText().substring((int) (13)).toLowerCase())) { 
cornerPanels[(int) (0)].setVisible(__c.True);
 };
 };
return "";
}
public boolean  _isboardsolved() throws Exception{
anywheresoftware.b4a.objects.collections.Map _ham = null;
int _i = 0;
int _c = 0;
int _j = 0;
int _k = 0;
// One map is cleared and reused for every row and column. The first empty cell, repeated value or
// broken sign returns false at once.
_ham = new anywheresoftware.b4a.objects.collections.Map();
_ham.Initialize();
// every row must be filled and hold no duplicates
{
final int step2 = 1;
// With currentSize 0 every loop is skipped and the board counts as solved. With size 1 the sign
// loops are skipped.
final int limit2 = (int) (currentSize-1);
_i = 0 ;
for (;(step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2);_i = ((int)(0 + _i + step2))  ) {
_ham.Clear();
{
final int step4 = 1;
final int limit4 = (int) (currentSize-1);
_c = 0 ;
for (;(step4 > 0 && _c <= limit4) || (step4 < 0 && _c >= limit4);_c = ((int)(0 + _c + step4))  ) {
if (cellValues[(int) (_c+currentSize*_i)]==0 || _ham.ContainsKey((Object)(cellValues[(int) (_c+currentSize*_i)]))) { 
if (true) return __c.False;
 };
_ham.Put((Object)(cellValues[(int) (_c+currentSize*_i)]),(Object)(cellValues[(int) (_c+currentSize*_i)]));
 }
};
 }
};
// no column may hold duplicates
{
final int step9 = 1;
final int limit9 = (int) (currentSize-1);
_c = 0 ;
for (;(step9 > 0 && _c <= limit9) || (step9 < 0 && _c >= limit9);_c = ((int)(0 + _c + step9))  ) {
_ham.Clear();
{
final int step11 = 1;
final int limit11 = (int) (currentSize-1);
_i = 0 ;
for (;(step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11);_i = ((int)(0 + _i + step11))  ) {
// No zero test is needed here, because the row pass has already returned false on any empty cell.
if (_ham.ContainsKey((Object)(cellValues[(int) (_c+currentSize*_i)]))) { 
if (true) return __c.False;
 };
_ham.Put((Object)(cellValues[(int) (_c+currentSize*_i)]),(Object)(cellValues[(int) (_c+currentSize*_i)]));
 }
};
 }
};
// inequality signs between horizontally adjacent cells
{
final int step15 = 1;
final int limit15 = (int) (currentSize-1);
_i = 0 ;
for (;(step15 > 0 && _i <= limit15) || (step15 < 0 && _i >= limit15);_i = ((int)(0 + _i + step15))  ) {
{
final int step17 = 1;
final int limit17 = (int) (currentSize-2);
_j = 0 ;
for (;(step17 > 0 && _j <= limit17) || (step17 < 0 && _j >= limit17);_j = ((int)(0 + _j + step17))  ) {
// Horizontal signs are stored per row, with currentSize-1 slots each. For a 4x4 board, row 2
// between columns 1 and 2 is slot 2*3+1=7, which compares cells 9 and 10.
_k = (int) (_i*(currentSize-1)+_j);
// Sign 1 requires the left cell to be smaller and sign 2 requires it to be larger. Any other value
// places no constraint.
if (cellValues2[_k]==1 && cellValues[(int) (_i*currentSize+_j)]>=cellValues[(int) (_i*currentSize+_j)+1]) { 
if (true) return __c.False;
 };
if (cellValues2[_k]==2 && cellValues[(int) (_i*currentSize+_j)]<=cellValues[(int) (_i*currentSize+_j)+1]) { 
if (true) return __c.False;
 };
 }
};
 }
};
// inequality signs between vertically adjacent cells
{
final int step23 = 1;
final int limit23 = (int) (currentSize-1);
_i = 0 ;
for (;(step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23);_i = ((int)(0 + _i + step23))  ) {
{
final int step25 = 1;
final int limit25 = (int) (currentSize-2);
_j = 0 ;
for (;(step25 > 0 && _j <= limit25) || (step25 < 0 && _j >= limit25);_j = ((int)(0 + _j + step25))  ) {
// Here _i is the column and _j the row, so slot k compares cell k with the cell directly below it.
// For a 4x4 board, column 1 and row 2 give k=9, which is compared with 13.
_k = (int) (_i+_j*currentSize);
if (cellStates[_k]==1 && cellValues[_k]>=cellValues[_k+currentSize]) { 
if (true) return __c.False;
 };
if (cellStates[_k]==2 && cellValues[_k]<=cellValues[_k+currentSize]) { 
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
_dlj._download(parent.levelTitle+"?op=getlist");
// The User-Agent carries levelInfo, a call tag and the lowercased code. The request object exists
// only after _download, so headers and the 5000 ms timeout follow it.
_dlj._getrequest().SetHeader("User-Agent",parent.levelInfo+"/gL/"+parent.codeSetting.toLowerCase());
_dlj._getrequest().SetHeader("APP",parent.levelInfo);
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
public static class ResumableSub_setScore extends BA.ResumableSub {
public ResumableSub_setScore(com.syremex.futoshiki.futoshiki parent) {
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
if (!parent.codeSetting.equals(BA.NumberToString(0))) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
_dlj._initialize(ba,"",parent);
_dlj._download(parent.levelTitle+"?op=updatescore&score="+BA.NumberToString(parent.score));
_dlj._getrequest().SetHeader("User-Agent",parent.levelInfo+"/sS/"+parent.codeSetting.toLowerCase()+"/"+BA.NumberToString(parent.submitScore));
_dlj._getrequest().SetHeader("App",parent.levelInfo);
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
parent.score = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)]));
parent.ranking = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (1)])[(int) (1)]));
parent.scoreLabels[(int) (1)].setText(BA.ObjectToCharSequence(parent.score));
parent.settings.Put((Object)("score"),(Object)(parent.score));
parent.scoreLabels[(int) (3)].setText(BA.ObjectToCharSequence(parent.ranking));
parent.settings.Put((Object)("ranking"),(Object)(parent.ranking));
// submitScore is cleared and saved only after a parsed reply. On failure the same value is sent
// again in the next header.
parent.submitScore = (int) (0);
parent.settings.Put((Object)("submitscore"),(Object)(0));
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
if (!parent.codeSetting.equals(BA.NumberToString(0))) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
_dlj._initialize(ba,"",parent);
_dlj._download(parent.levelTitle+"?op=getdata");
_dlj._getrequest().SetHeader("User-Agent",parent.levelInfo+"/gS/"+parent.codeSetting.toLowerCase());
_dlj._getrequest().SetHeader("App",parent.levelInfo);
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
parent.score = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)]));
parent.ranking = (int) (Double.parseDouble(parent.__c.Regex.Split("=",_data[(int) (1)])[(int) (1)]));
if (true) break;

case 10:
this.state = 15;
if (parent.scoreLabels[(int) (1)].IsInitialized()) { 
this.state = 12;
;}if (true) break;

case 12:
this.state = 15;
parent.scoreLabels[(int) (1)].setText(BA.ObjectToCharSequence(parent.score));
if (true) break;

case 15:
this.state = 16;
;
// The settings are updated and saved even when the score labels were never initialized.
parent.settings.Put((Object)("score"),(Object)(parent.score));
if (true) break;

case 16:
this.state = 21;
if (parent.scoreLabels[(int) (1)].IsInitialized()) { 
this.state = 18;
;}if (true) break;

case 18:
this.state = 21;
parent.scoreLabels[(int) (3)].setText(BA.ObjectToCharSequence(parent.ranking));
if (true) break;

case 21:
this.state = 22;
;
parent.settings.Put((Object)("ranking"),(Object)(parent.ranking));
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
_dlj._download(parent.levelTitle);
_dlj._getrequest().SetHeader("User-Agent",parent.levelInfo+"/gC");
_dlj._getrequest().SetHeader("APP",parent.levelInfo);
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
parent.codeSetting = parent.__c.Regex.Split("=",_data[(int) (0)])[(int) (1)];
parent.settings.Put((Object)("code"),(Object)(parent.codeSetting));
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
