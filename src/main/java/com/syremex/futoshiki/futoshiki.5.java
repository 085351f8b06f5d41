package com.syremex.futoshiki;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class futoshiki extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.ActivityWrapper _activity = null;
    public String _assetfolder = "";
    public anywheresoftware.b4a.objects.B4XViewWrapper _bannerpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _dialogpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _boardpanel2 = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _keypanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _leaderboardpanel = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _buttonfont = null;
    public double _scale = 0;
    public int _cellsize = 0;
    public int _cornerradius = 0;
    public anywheresoftware.b4a.objects.WebViewWrapper _webview = null;
    public int _currentsize = 0;
    public int _cellcount = 0;
    public String[] _celllabels = null;
    public anywheresoftware.b4a.objects.PanelWrapper[] _cellpanels = null;
    public anywheresoftware.b4a.objects.LabelWrapper[] _celllabels2 = null;
    public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper[] _arrowbitmaps = null;
    public int[] _cellvalues2 = null;
    public int[] _cellstates = null;
    public float _cellsize2 = 0f;
    public float _cellgap = 0f;
public String  _buildboard() throws Exception{
int _i = 0;
PanelWrapper _board = null;
// A rebuild at a new size would otherwise keep the previous cells.
_boardpanel2.RemoveAllViews();
{
final int step5 = 1;
final int limit5 = (int) (_cellcount-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_board = (PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (android.view.ViewGroup) _boardpanel2.getObject());
// Cell i sits at column i mod n and row floor(i/n), each step being one cell plus one gap. With
// n=4, size 80 and gap 4, cell 6 goes to x=168, y=84.
_cellpanels[_i] = _makepanel(_board,(int) ((double) (_cellgap*(_i%_currentsize))+_cellsize2*(_i%_currentsize)),(int) (anywheresoftware.b4a.keywords.Common.Floor(_i/(double)_currentsize)*_cellgap+anywheresoftware.b4a.keywords.Common.Floor(_i/(double)_currentsize)*_cellsize2),(int) (_cellsize2),(int) (_cellsize2),BA.NumberToString(_i),BA.NumberToString(0),"cell");
 }
};
// Width is n cells plus n-1 gaps, e.g. 4*80+3*4=332. It must be set before the left edge below,
// which centres the board using this width.
_boardpanel2.setWidth((int) (_cellsize2*_currentsize+_cellgap*(_currentsize-1)));
_boardpanel2.setLeft((int) ((_bannerpanel.getWidth()-_boardpanel2.getWidth())/(double)2));
// Hint icons are placed from cell coordinates, so the key panel must share the board's left edge.
_keypanel.setLeft(_boardpanel2.getLeft());
return "";
}
public String  _loadsvgbitmaps() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
com.iox.ioxsvg.ioxsvg _svg1 = null;
{
final int step1 = 1;
// One square bitmap per name in _celllabels, read from the asset "<name>.svg". _cellsize2 must be
// set first, and _arrowbitmaps must be at least as long.
final int limit1 = (int) (_celllabels.length-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
// A new canvas and bitmap each pass keeps every stored bitmap separate.
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_svg1 = new com.iox.ioxsvg.ioxsvg();
_b.InitializeMutable((int) (_cellsize2),(int) (_cellsize2));
_c.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_r.Initialize((int) (0),(int) (0),(int) (_cellsize2),(int) (_cellsize2));
 // render the svg asset into the mutable bitmap
_svg1._initialize(ba,_celllabels[_i]+".svg");
_svg1._setvvvv0(_b.getWidth());
_svg1._setvvvv5(_b.getHeight());
_svg1._vvv4(_c);
_arrowbitmaps[_i] = _b;
 }
};
return "";
}
public String  _createinfopanel() throws Exception{
anywheresoftware.b4a.objects.WebViewWrapper _wb = null;
String _path = "";
anywheresoftware.b4a.objects.B4XViewWrapper _p = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = null;
String _html = "";
anywheresoftware.b4a.objects.B4XViewWrapper _b = null;
_wb = new anywheresoftware.b4a.objects.WebViewWrapper();
_dialogpanel = _xui.CreatePanel(ba,"infoclose");
_dialogpanel.setColor((int) (0x80000000));
 // the dialog starts off-screen to the right
_activity.AddView((android.view.View)(_dialogpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Inner height is the screen height minus the 13%x close button and two 2%x margins.
_dialogpanel.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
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
_f = _buttonfont;
_b.setFont(_f);
// Text size is 7.5%x divided by _scale, so it follows screen width.
_b.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),ba)/(double)_scale));
_b.setText(BA.ObjectToCharSequence("Close"));
_b.SetColorAndBorder((int) (0xff000000),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_cornerradius,(int) (0));
// Left is 30%x and width 40%x, centring the button; it fills the bottom 13%x of the screen.
_dialogpanel.AddView((android.view.View)(_b.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba));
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
anywheresoftware.b4a.objects.B4XViewWrapper.B4XFont _f = null;
_leaderboardpanel = _xui.CreatePanel(ba,"leaderboardClose");
_leaderboardpanel.setColor((int) (0x80000000));
 // the panel starts off-screen to the right
_activity.AddView((android.view.View)(_leaderboardpanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_p = new anywheresoftware.b4a.objects.B4XViewWrapper();
_p = _xui.CreatePanel(ba,"");
_p.SetColorAndBorder(anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_leaderboardpanel.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),ba));
_webview.Initialize(ba,"");
_webview.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_webview.setZoomEnabled(anywheresoftware.b4a.keywords.Common.False);
_webview.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.False);
// _p must already be sized by the AddView above, since its width and height are read here.
_p.AddView((android.view.View)(_webview.getObject()),(int) (0),(int) (0),_p.getWidth(),_p.getHeight());
_b = new anywheresoftware.b4a.objects.B4XViewWrapper();
_b.setObject(_createlabel("leaderboardClose").getObject());
_b.SetTextAlignment("CENTER","CENTER");
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_f = _buttonfont;
_b.setFont(_f);
_b.setTextSize((float) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7.5),ba)/(double)_scale));
_b.setText(BA.ObjectToCharSequence("MENU"));
_b.SetColorAndBorder(_cellsize,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),_cornerradius,(int) (0));
_leaderboardpanel.AddView((android.view.View)(_b.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba));
return "";
}
public String  _drawhints() throws Exception{
int _k = 0;
int _r = 0;
int _c = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _imgv = null;
int _img = 0;
int _w = 0;
int _a = 0;
int _e = 0;
int _x = 0;
int _g = 0;
// Clearing first stops a redraw from stacking new hint icons on old ones.
_keypanel.RemoveAllViews();
 // hints between horizontally neighbouring cells
{
final int step2 = 1;
final int limit2 = (int) ((_currentsize-1)*_currentsize-1);
for (_k = (int) (0) ; (step2 > 0 && _k <= limit2) || (step2 < 0 && _k >= limit2); _k = ((int)(0 + _k + step2)) ) {
if (_cellvalues2[_k]!=0) { 
_r = 0;
// Horizontal hints are indexed per row pair: n rows of n-1 gaps, so k runs to n*(n-1)-1. With n=5
// and k=7 the row is 1, the gap column is 3, and the left cell of the pair is cell 8.
_r = (int) (_k/(double)(_currentsize-1));
_c = (int) (_k%(_currentsize-1));
_imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = 0;
// Hint value v selects arrow bitmap v-1, so value 1 is _arrowbitmaps[0]; values must stay within
// the bitmaps loaded.
_img = (int) (_cellvalues2[_k]-1);
_imgv.Initialize(ba,"");
_w = 0;
_w = _celllabels2[_k].getWidth();
_a = (int) (_w*0.7);
_e = (int) (_w*0.7);
_x = 0;
_x = (int) (_cellpanels[(int) (_r*_currentsize+_c)].getLeft());
_g = 0;
_g = (int) (_cellpanels[(int) (_r*_currentsize+_c)].getTop());
// The icon is 0.7 of the label width, vertically centred in the row, and shifted so 57% of it lies
// left of the next cell's edge, straddling the gap. With w=100, a=70 and about 40 px sits before
// the gap.
_keypanel.AddView((android.view.View)(_imgv.getObject()),(int) (_x+_cellgap+_cellsize2-(_a*0.57)),(int) (_g+0.5*_cellsize2-(_e/(double)2)),_a,_e);
_imgv.setBitmap((android.graphics.Bitmap)(_arrowbitmaps[_img].getObject()));
_imgv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
 }
};
 // hints between vertically neighbouring cells
{
final int step20 = 1;
// Vertical hints cover every cell except the last row, so k+n below always names the cell
// underneath.
final int limit20 = (int) (_currentsize*(_currentsize-1)-1);
for (_k = (int) (0) ; (step20 > 0 && _k <= limit20) || (step20 < 0 && _k >= limit20); _k = ((int)(0 + _k + step20)) ) {
if (_cellstates[_k]!=0) { 
_r = 0;
_c = 0;
_r = (int) (_k/(double)(_currentsize));
_c = (int) (_k%(_currentsize));
_w = 0;
_w = _celllabels2[_k].getWidth();
_x = 0;
_x = (int) (_celllabels2[_k].getLeft());
_g = 0;
_g = (int) (_celllabels2[_k+_currentsize].getTop());
_imgv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = 0;
// Vertical hint state s selects arrow bitmap s+1, so both s+1 and the horizontal v-1 must stay
// within _arrowbitmaps.
_img = (int) (_cellstates[_k]+1);
_imgv.Initialize(ba,"");
_a = (int) (_w*0.7);
_e = (int) (_w*0.7);
_imgv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The icon is centred horizontally on the upper cell's label and raised 57% of its height above
// the lower cell's top, less the gap, so it spans the gap between the two rows.
_keypanel.AddView((android.view.View)(_imgv.getObject()),(int) ((_x+(_w/(double)2)-(_a/(double)2))),(int) ((_g-(_e*0.57)-_cellgap)),_a,_e);
_imgv.setBitmap((android.graphics.Bitmap)(_arrowbitmaps[_img].getObject()));
 };
 }
};
return "";
}
}
