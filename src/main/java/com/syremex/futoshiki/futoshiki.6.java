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
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class futoshiki extends B4AClass.ImplB4AClass implements BA.SubDelegator{
public Common __c = null;
public ActivityWrapper activity = null;
public String assetFolder = "";
public B4XViewWrapper hintPanel = null;
public B4XViewWrapper gridPanel = null;
public B4XViewWrapper completedMenuPanel = null;
public B4XViewWrapper checkMark = null;
public B4XViewWrapper boardPanel3 = null;
public B4XViewWrapper.XUI xui = null;
public B4XViewWrapper.B4XFont buttonFont = null;
public double scale = 0.0;
public int borderColor = 0;
public int cornerRadius = 0;
public B4XViewWrapper[] arrowPanels = null;
public B4XViewWrapper[] arrowButtons = null;
public String[] menuItems = null;
public B4XViewWrapper logoPanel = null;
public B4XViewWrapper resetButton = null;
public B4XViewWrapper backButton = null;
public main mainRef = null;

/**
 * Builds the title screen. resetButton and backButton must already be wrapper objects, and
 * arrowPanels and arrowButtons must hold at least menuItems.length slots.
 */
public String _buildmainview() throws Exception{
hintPanel = xui.CreatePanel(ba,"");
activity.AddView((View)(hintPanel.getObject()),0,0,Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(100.0F,ba));

// title bar
logoPanel = xui.CreatePanel(ba,"logo");
logoPanel.SetColorAndBorder(borderColor,Common.DipToCurrent(2),cornerRadius,0);
// The logo sits 2dip left of the screen and is 4dip wider, which pushes its side borders off
// screen. Its top is 50%y minus 24%x and its height is 25%x, so it ends 1%x below the vertical
// middle.
hintPanel.AddView((View)(logoPanel.getObject()),-Common.DipToCurrent(2),Common.PerYToCurrent(50.0F,ba)-Common.PerXToCurrent(24.0F,ba),Common.PerXToCurrent(100.0F,ba)+Common.DipToCurrent(4),Common.PerXToCurrent(25.0F,ba));

LabelWrapper resetButtonLabel = _createlabel("");
resetButton.setObject(resetButtonLabel.getObject());
resetButton.setFont(buttonFont);
resetButton.setText(BA.ObjectToCharSequence("Futoshiki"));
resetButton.setTextColor(Colors.White);
// Text sizes are a share of screen width divided by scale, so scale must be set and nonzero before
// this runs.
resetButton.setTextSize((float) (Common.PerXToCurrent(22.0F,ba)/scale));
resetButton.SetTextAlignment("CENTER","CENTER");
// Wraps the same label view so that _setborder can take it.
ConcreteViewWrapper resetButtonEnv = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(resetButtonLabel.getObject()));
_setborder(resetButtonEnv,Common.DipToCurrent(2),Common.DipToCurrent(1),Common.DipToCurrent(1),Colors.Black);
logoPanel.AddView((View)(resetButton.getObject()),0,0,Common.PerXToCurrent(100.0F,ba),Common.PerXToCurrent(25.0F,ba));

// subtitle
backButton.setObject(_createlabel("").getObject());
backButton.setText(BA.ObjectToCharSequence("a game by alex example"));
backButton.setTextColor(Colors.White);
backButton.setFont(buttonFont);
backButton.setTextSize((float) (Common.PerXToCurrent(5.0F,ba)/scale));
backButton.SetTextAlignment("CENTER","CENTER");
backButton.SetColorAndBorder(borderColor,Common.DipToCurrent(2),cornerRadius,0);
hintPanel.AddView((View)(backButton.getObject()),-Common.DipToCurrent(2),Common.PerYToCurrent(50.0F,ba)+Common.DipToCurrent(2),Common.PerXToCurrent(300.0F,ba)+Common.DipToCurrent(4),Common.PerXToCurrent(10.0F,ba));

// menu entries start hidden; odd ones are placed off screen to the left
for (int i = 0 ; i <= menuItems.length-1; i++) {
int menuX;
// Even entries start at the left edge. Odd entries start 200%x to the left, fully off screen.
if (i % 2 == 0) {
menuX = -Common.DipToCurrent(2);}
else {
menuX = -Common.PerXToCurrent(200.0F,ba);}
B4XViewWrapper menuPanel = xui.CreatePanel(ba,"menu");
menuPanel.setVisible(false);
// The tag carries the index, which matches the entry's slot in arrowPanels and arrowButtons.
menuPanel.setTag(i);
menuPanel.SetColorAndBorder(borderColor,Common.DipToCurrent(2),Colors.White,0);
// Rows are 15%x tall with a 1%x gap. For example, row 2 has its top at 29%x + 32%x = 61%x.
hintPanel.AddView((View)(menuPanel.getObject()),menuX,Common.PerXToCurrent(16.0F,ba)*i+Common.PerXToCurrent(29.0F,ba),Common.DipToCurrent(4)+Common.PerXToCurrent(300.0F,ba),Common.PerXToCurrent(15.0F,ba));
arrowPanels[i] = menuPanel;

B4XViewWrapper menuLabel = new B4XViewWrapper();
menuLabel.setObject(_createlabel("").getObject());
menuLabel.setFont(buttonFont);
menuLabel.setText(BA.ObjectToCharSequence(menuItems[i]));
menuLabel.setTextColor(Colors.White);
menuLabel.setTextSize((float) (Common.PerXToCurrent(13.0F,ba)/scale));
menuLabel.SetTextAlignment("CENTER","CENTER");
ConcreteViewWrapper rb = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(menuLabel.getObject()));
_setborder(rb,Common.DipToCurrent(2),Common.DipToCurrent(1),Common.DipToCurrent(1),Colors.Black);
// The panel's width and height are read here, after AddView has given them their values.
menuPanel.AddView((View)(menuLabel.getObject()),0,0,menuPanel.getWidth(),menuPanel.getHeight());
arrowButtons[i] = menuLabel;
}

// Runs only after every entry exists.
if (main._remove_ads) {
_remove_ads();}
return "";
}
public String  _buildprivacypolicy() throws Exception{
WebViewWrapper webView = new WebViewWrapper();
// semi-transparent overlay, starts off screen to the right
gridPanel = xui.CreatePanel(ba,"privacyPolicyClose");
// Black at about half alpha (0x80).
gridPanel.setColor(0x80000000);
activity.AddView((View)(gridPanel.getObject()),Common.PerXToCurrent(100.0F,ba),Common.PerXToCurrent(0.0F,ba),Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(100.0F,ba));

B4XViewWrapper popup = xui.CreatePanel(ba,"");
popup.SetColorAndBorder(Colors.Black,Common.DipToCurrent(2),Colors.White,0);
// The popup height is 100%y minus 17%x. That leaves a 2%x top margin, a 2%x gap, and 13%x for the
// Close row.
gridPanel.AddView((View)(popup.getObject()),Common.PerXToCurrent(2.0F,ba),Common.PerXToCurrent(2.0F,ba),Common.PerXToCurrent(96.0F,ba),Common.PerYToCurrent(100.0F,ba)-(Common.PerXToCurrent(13.0F,ba)+Common.PerXToCurrent(2.0F,ba)+Common.PerXToCurrent(2.0F,ba)));

// File.ReadString throws if the asset is missing, and the method passes that on.
String html = File.ReadString(assetFolder,"privacy_policy.html");
webView.Initialize(ba,"");
webView.LoadHtml(html);
webView.setColor(Colors.Transparent);
webView.setZoomEnabled(false);
webView.setJavaScriptEnabled(false);
// The bottom 13%x of the popup is left free for the ads row.
popup.AddView((View)(webView.getObject()),Common.DipToCurrent(2),Common.DipToCurrent(2),popup.getWidth()-Common.DipToCurrent(4),popup.getHeight()-Common.PerXToCurrent(13.0F,ba));

LabelWrapper cbPersonalAds = new LabelWrapper();
// Both labels use the "personalAdsSetting" event name, so tapping either the box or its text
// reaches the same handler.
cbPersonalAds.Initialize(ba,"personalAdsSetting");
checkMark.setObject(cbPersonalAds.getObject());
checkMark.setText(BA.ObjectToCharSequence("]"));
checkMark.setTextColor(Colors.White);
checkMark.setFont(buttonFont);
checkMark.setTextSize((float) (Common.PerXToCurrent(10.0F,ba)/scale));
checkMark.SetTextAlignment("CENTER","CENTER");
gridPanel.AddView((View)(checkMark.getObject()),Common.PerXToCurrent(5.0F,ba),popup.getHeight()-Common.PerXToCurrent(10.0F,ba),Common.PerXToCurrent(10.0F,ba),Common.PerXToCurrent(10.0F,ba));

LabelWrapper personalAdsSetting = new LabelWrapper();
personalAdsSetting.Initialize(ba,"personalAdsSetting");
boardPanel3.setObject(personalAdsSetting.getObject());
boardPanel3.setText(BA.ObjectToCharSequence(("Show personalized ads").toUpperCase()));
boardPanel3.setTextColor(Colors.White);
boardPanel3.setFont(buttonFont);
boardPanel3.setTextSize((float) (Common.PerXToCurrent(7.0F,ba)/scale));
boardPanel3.SetTextAlignment("CENTER","LEFT");
gridPanel.AddView((View)(boardPanel3.getObject()),Common.PerXToCurrent(18.0F,ba),popup.getHeight()-Common.PerXToCurrent(10.0F,ba),Common.PerXToCurrent(85.0F,ba),Common.PerXToCurrent(10.0F,ba));

B4XViewWrapper closeButton = new B4XViewWrapper();
// Shares the "privacyPolicyClose" event name with the overlay panel.
closeButton.setObject(_createlabel("privacyPolicyClose").getObject());
closeButton.setFont(buttonFont);
closeButton.setText(BA.ObjectToCharSequence("Close"));
closeButton.setTextColor(Colors.White);
closeButton.setTextSize((float) (Common.PerXToCurrent(7.5F,ba)/scale));
closeButton.SetColorAndBorder(Colors.Black,Common.DipToCurrent(2),cornerRadius,0);
closeButton.SetTextAlignment("CENTER","CENTER");
// Centred on the screen: 50%x minus half of the 40%x width.
gridPanel.AddView((View)(closeButton.getObject()),Common.PerXToCurrent(50.0F,ba)-Common.PerXToCurrent(20.0F,ba),Common.PerYToCurrent(100.0F,ba)-Common.PerXToCurrent(13.0F,ba),Common.PerXToCurrent(40.0F,ba),Common.PerXToCurrent(13.0F,ba));
return "";
}
public String  _buildoverlay() throws Exception{
// semi-transparent overlay, starts off screen to the right
completedMenuPanel = xui.CreatePanel(ba,"");
completedMenuPanel.setColor(0x80000000);
activity.AddView((View)(completedMenuPanel.getObject()),Common.PerXToCurrent(100.0F,ba),0,Common.PerXToCurrent(100.0F,ba),Common.PerYToCurrent(100.0F,ba));
return "";
}
}
