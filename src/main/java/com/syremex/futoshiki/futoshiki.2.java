package com.syremex.futoshiki;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.util.Arrays;

/**
 * Game class holding the board state and the menu, code-entry and button-bar views. Every field
 * gets its starting value in _class_globals, so a new field needs an entry there too.
 */
public class futoshiki
        extends B4AClass.ImplB4AClass
        implements BA.SubDelegator {

    public Common __c = null;
    public ActivityWrapper activity = null;
    public String appName = "";
    public String baseUrl = "";
    public String assetFolder = "";
    public B4XViewWrapper boardPanel = null;
    public B4XViewWrapper bannerPanel = null;
    public B4XViewWrapper hintPanel = null;
    public B4XViewWrapper dialogPanel = null;
    public B4XViewWrapper bottomPanel = null;
    public B4XViewWrapper adsBlockedPanel = null;
    public B4XViewWrapper boardPanel2 = null;
    public B4XViewWrapper keyPanel = null;
    public B4XViewWrapper keypadPanel = null;
    public B4XViewWrapper buttonBarPanel = null;
    public B4XViewWrapper leaderboardPanel = null;
    public B4XViewWrapper gridPanel = null;
    public B4XViewWrapper completedMenuPanel = null;
    public B4XViewWrapper adsBlockedPanelView = null;
    public int selectedCell = 0;
    public B4XViewWrapper cellLabel = null;
    public B4XViewWrapper checkMark = null;
    public B4XViewWrapper boardPanel3 = null;
    public B4XViewWrapper.XUI xui = null;
    public B4XViewWrapper.B4XFont buttonFont = null;
    public double scale = 0.0;
    public int boardSize = 0;
    public int cellSize = 0;
    public int borderColor = 0;
    public int cornerRadius = 0;
    public x2soundpool soundPool = null;
    public WebViewWrapper webView = null;
    public B4XViewWrapper.B4XFont carterFont = null;
    public int[] cellValues = null;
    public String[] cellNotes = null;
    public int currentSize = 0;
    public int selectedIndex = 0;
    public String gameCode = "";
    public int cellCount = 0;
    public boolean inputEnabled = false;
    public boolean isPaused = false;
    public int difficulty = 0;
    public String[] cellLabels = null;
    public PanelWrapper[] cellPanels = null;
    public LabelWrapper[] cellLabels2 = null;
    public CanvasWrapper.BitmapWrapper[] arrowBitmaps = null;
    public int[] cellValues2 = null;
    public int[] cellStates = null;
    public PanelWrapper overlayPanel = null;
    public int animationStep = 0;
    public int selectedCell2 = 0;
    public float cellSize2 = 0.0F;
    public float cellGap = 0.0F;
    public B4XViewWrapper boardView = null;
    public futoshiki_tween tween = null;
    public int bitIndex = 0;
    public int byteIndex = 0;
    public byte[] bitData = null;
    public String playerName = "";
    public int boardSizeSetting = 0;
    public int difficultySetting = 0;
    public int bestTime = 0;
    public String codeSetting = "";
    public int rowCount = 0;
    public int submitScore = 0;
    public int cellCount2 = 0;
    public boolean boardLoaded = false;
    public B4XViewWrapper helpPanel = null;

    public String _class_globals() throws Exception {

        this.activity = new ActivityWrapper();
        this.appName = "Futoshiki";
        this.baseUrl = "";
        this.assetFolder = "";
        this.boardPanel = new B4XViewWrapper();
        this.bannerPanel = new B4XViewWrapper();
        this.hintPanel = new B4XViewWrapper();
        this.dialogPanel = new B4XViewWrapper();
        this.bottomPanel = new B4XViewWrapper();
        this.adsBlockedPanel = new B4XViewWrapper();
        this.boardPanel2 = new B4XViewWrapper();
        this.keyPanel = new B4XViewWrapper();
        this.keypadPanel = new B4XViewWrapper();
        this.buttonBarPanel = new B4XViewWrapper();
        this.leaderboardPanel = new B4XViewWrapper();
        this.gridPanel = new B4XViewWrapper();
        this.completedMenuPanel = new B4XViewWrapper();
        this.adsBlockedPanelView = new B4XViewWrapper();
        this.selectedCell = 0;
        this.cellLabel = new B4XViewWrapper();
        this.checkMark = new B4XViewWrapper();
        this.boardPanel3 = new B4XViewWrapper();
        this.xui = new B4XViewWrapper.XUI();
        this.buttonFont = new B4XViewWrapper.B4XFont();
        this.scale = 0.0;
        this.boardSize = 11;
        this.cellSize = -16777216;
        this.borderColor = -1285134746;
        this.cornerRadius = -1;
        this.soundPool = new x2soundpool();
        this.webView = new WebViewWrapper();
        this.buttonFont = new B4XViewWrapper.B4XFont();
        this.carterFont = new B4XViewWrapper.B4XFont();
        // 81 slots fit the largest board in rowCounts, 9 x 9, so the per-cell arrays are never
        // resized for smaller boards.
        this.cellValues = new int[81];
        this.cellNotes = new String[81];
        // A new String array holds nulls, so this fill makes every note start as an empty string
        // before anything appends to it.
        Arrays.fill(this.cellNotes, "");
        this.currentSize = 0;
        this.selectedIndex = 0;
        this.gameCode = "";
        this.cellCount = 0;
        this.inputEnabled = false;
        this.isPaused = false;
        this.difficulty = 0;
        this.cellLabels = new String[]{"bigger_left", "bigger_right", "bigger_up", "bigger_down"};
        this.cellPanels = new PanelWrapper[81];
        int panelCount = this.cellPanels.length;
        // Each slot gets its own wrapper, so later code can use any index without a null check.
        for (int index = 0; index < panelCount; index++) {
            this.cellPanels[index] = new PanelWrapper();
        }
        this.cellLabels2 = new LabelWrapper[81];
        int labelCount = this.cellLabels2.length;
        for (int index = 0; index < labelCount; index++) {
            this.cellLabels2[index] = new LabelWrapper();
        }
        this.arrowBitmaps = new CanvasWrapper.BitmapWrapper[4];
        int bitmapCount = this.arrowBitmaps.length;
        for (int index = 0; index < bitmapCount; index++) {
            this.arrowBitmaps[index] = new CanvasWrapper.BitmapWrapper();
        }
        this.cellValues2 = new int[81];
        this.cellStates = new int[81];
        this.overlayPanel = new PanelWrapper();
        this.animationStep = 0;
        this.selectedCell2 = 0;
        this.cellSize2 = 0.0F;
        this.cellGap = 0.0F;
        this.boardView = new B4XViewWrapper();
        this.tween = new futoshiki_tween();
        this.bitIndex = 0;
        this.byteIndex = 0;
        this.bitData = new byte[9000];
        this.playerName = "";
        this.boardSizeSetting = 0;
        this.difficultySetting = 0;
        this.bestTime = 0;
        this.codeSetting = "";
        this.rowCount = 0;
        this.submitScore = 0;
        this.cellCount2 = 0;
        this.boardLoaded = false;
        this.helpPanel = new B4XViewWrapper();
        this.arrowPanels = new B4XViewWrapper[4];
        int arrowPanelCount = this.arrowPanels.length;
        for (int index = 0; index < arrowPanelCount; index++) {
            this.arrowPanels[index] = new B4XViewWrapper();
        }
        this.arrowButtons = new B4XViewWrapper[4];
        int arrowButtonCount = this.arrowButtons.length;
        for (int index = 0; index < arrowButtonCount; index++) {
            this.arrowButtons[index] = new B4XViewWrapper();
        }
        // Index-matched with colLabels, so rowCounts[i] is the size shown as colLabels[i]; both
        // hold six entries.
        this.rowCounts = new int[]{4, 5, 6, 7, 8, 9};
        this.menuItems = new String[]{"play", "4x4", "easy", "remove ads"};
        this.colLabels = new String[]{"4 x 4", "5 x 5", "6 x 6", "7 x 7", "8 x 8", "9 x 9"};
        this.difficultyLabels = new String[]{"easy", "medium", "hard", "expert"};
        this.logoPanel = new B4XViewWrapper();
        this.resetButton = new B4XViewWrapper();
        this.backButton = new B4XViewWrapper();
        this.settings = new Map();
        this.eraseButton = new B4XViewWrapper();
        this.sendButton = new B4XViewWrapper();
        this.buttonTags = new String[]{"Score", "0", "Ranking", "0"};
        this.buttonPanels = new B4XViewWrapper[4];
        int buttonPanelCount = this.buttonPanels.length;
        for (int index = 0; index < buttonPanelCount; index++) {
            this.buttonPanels[index] = new B4XViewWrapper();
        }
        // 24 values in six groups of four, the same count as rowCounts times difficultyLabels.
        this.buttonIds = new int[]{1, 3, 5, 7, 2, 5, 8, 11, 4, 8, 12, 16, 7, 12, 17, 23, 11, 17, 23, 29, 16,
                23, 30, 37};
        // appName must already be set here, because both levelTitle and levelInfo are built from
        // it.
        this.levelTitle = this.unmaskText("myyu?44rtsj~9stymnsl3gj4fuux4") + this.appName + this.unmaskText("4qjfijwgtfwi3umu");
        this.levelInfo = this.appName + "/1.1";
        this.levelIndex = 0;
        this.infoPanel = new B4XViewWrapper();
        this.cornerPanels = new B4XViewWrapper[4];
        int cornerPanelCount = this.cornerPanels.length;
        for (int index = 0; index < cornerPanelCount; index++) {
            this.cornerPanels[index] = new B4XViewWrapper();
        }
        this.keyLabels = new String[]{"%", "&", "|", ")", ">", "+", "$", "~", "*", ">"};
        // Sized from keyLabels, so adding a glyph adds a button without other edits; there are 10
        // now.
        this.keyButtons = new B4XViewWrapper[this.keyLabels.length];
        int keyButtonCount = this.keyButtons.length;
        for (int index = 0; index < keyButtonCount; index++) {
            this.keyButtons[index] = new B4XViewWrapper();
        }
        this.maxNoteCount = 3;
        String[] brackets = new String[2];
        // Chr(41) is the closing bracket, so the pair is ")" then "(".
        brackets[0] = BA.ObjectToString(Common.Chr(41));
        brackets[1] = "(";
        this.bracketLabels = brackets;
        return "";
    }

    public String _codebutton_click() throws Exception {

        B4XViewWrapper sender
                = new B4XViewWrapper();

        sender.setObject(Common.Sender(this.ba));

        // The button's own text picks the action: 0 OK, 1 DEL, 2 CANCEL, 3 SEND. Text outside that
        // list matches no branch and does nothing.
        if (BA.switchObjectToInt(sender.getText(), "OK", "DEL", "CANCEL", "SEND") == 0) {

            String enteredCode
                    = this.infoPanel.getText();

            this.codeSetting = enteredCode;

            // The code goes into the map before saveSettings, so the saved settings include it.
            this.settings.Put("code", this.codeSetting);

            this.saveSettings();

            this.finishCodeEntry();

            this.showPanel(this.hintPanel);

        } else if (BA.switchObjectToInt(sender.getText(), "OK", "DEL", "CANCEL", "SEND") == 1) {

            // Remove the last entered character
            if (this.infoPanel.getText().length() > 0) {

                // The length check keeps the substring end from reaching -1 on empty text.
                this.infoPanel.setText(BA.ObjectToCharSequence(this.infoPanel.getText().substring(0, this.infoPanel.getText().length() - 1)));

            }

            this.updateCodeDisplay();

        } else if (BA.switchObjectToInt(sender.getText(), "OK", "DEL", "CANCEL", "SEND") == 2) {

            this.showPanel(this.hintPanel);

        } else if (BA.switchObjectToInt(sender.getText(), "OK", "DEL", "CANCEL", "SEND") == 3) {

            StringBuilder message = new StringBuilder();

            message.append("");

            message.append(this.unmaskText("R~%xhtwj%xmfwnsl%htij%ktw%"));

            message.append(this.appName);

            message.append(" is: ");

            // This shows the saved codeSetting, not the text currently typed into infoPanel.
            message.append(this.codeSetting);

            this.showMessage("", message.toString(), "");

        }

        return "";
    }

    public String _codekey_click() throws Exception {

        LabelWrapper key
                = new LabelWrapper();

        // The sender must be a TextView, or the cast throws.
        key.setObject((TextView) Common.Sender(this.ba));

        // The code is limited to 15 characters
        if (this.infoPanel.getText().length() < 15) {

            B4XViewWrapper codeView = this.infoPanel;

            StringBuilder code = new StringBuilder();

            code.append(this.infoPanel.getText());

            code.append(key.getText());

            codeView.setText(BA.ObjectToCharSequence(code.toString()));

        }

        // The display is refreshed even when the key was ignored at the 15-character limit.
        this.updateCodeDisplay();

        return "";
    }

    public String _completedmenu_click() throws Exception {

        B4XViewWrapper sender
                = new B4XViewWrapper();

        sender.setObject(Common.Sender(this.ba));

        if (BA.switchObjectToInt(sender.getText(), "new game", "main menu") == 0) {

            this.startNewGame();

        } else if (BA.switchObjectToInt(sender.getText(), "new game", "main menu") == 1) {

            this.showPanel(this.hintPanel);

        }

        return "";
    }

    // Creates the button bar below the screen with one label per key glyph
    public String buildButtonBar() throws Exception {

        int keyWidth
                = (int) ((double) ((int) Common.PerXToCurrent(100.0F, this.ba)) / (double) this.keyButtons.length);

        this.buttonBarPanel = this.xui.CreatePanel(this.ba, "");

        // The border is 2 dip wide with the shared borderColor and cornerRadius.
        this.buttonBarPanel.SetColorAndBorder(this.borderColor, ((int) Common.DipToCurrent(2)), this.cornerRadius, 0);

        // The top edge sits at 100% of the height, so the bar starts below the visible area. It is
        // 200% of the width wide and 9% of the height tall; a 1920 px screen gives (int)(1920 *
        // 0.09) = 172 px.
        this.hintPanel.AddView((View) this.buttonBarPanel.getObject(), -((int) Common.DipToCurrent(2)), (int) Common.PerYToCurrent(100.0F, this.ba), ((int) Common.PerXToCurrent(200.0F, this.ba)) + ((int) Common.DipToCurrent(4)), (int) ((double) ((int) Common.PerYToCurrent(100.0F, this.ba)) * 0.09));

        // Each button is a fifth of the screen width, so ten keys span two screen widths, matching
        // the bar's 200% width. At 1080 px, buttons are 216 px and the last starts at 1944.
        int buttonWidth = (int) ((double) ((int) Common.PerXToCurrent(100.0F, this.ba)) / 5.0);

        int lastIndex = this.keyButtons.length - 1;

        for (int index = 0; index <= lastIndex; ++index) {

            LabelWrapper label
                    = new LabelWrapper();

            label = this.createLabel("buttonbar");

            B4XViewWrapper button
                    = new B4XViewWrapper();

            button.setObject((Object) label.getObject());

            button.setFont(this.buttonFont);

            button.setText(BA.ObjectToCharSequence(this.keyLabels[index]));

            // The tag holds the key's index, the same index used in keyLabels and keyButtons.
            button.setTag((Object) index);

            button.setTextColor(Colors.White);

            button.SetTextAlignment("CENTER", "CENTER");

            // scale must be set to a non-zero value before this runs; _class_globals leaves it at
            // 0.0.
            button.setTextSize((float) ((double) ((int) Common.PerYToCurrent(7.5F, this.ba)) / this.scale));

            // Each button sits 4% of the bar height down; a 172 px bar gives (int)(172 * 0.04) = 6
            // px.
            this.buttonBarPanel.AddView((View) button.getObject(), buttonWidth * index, (int) ((double) this.buttonBarPanel.getHeight() * 0.04), buttonWidth, this.buttonBarPanel.getHeight());

            this.setShadow((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) button.getObject()), (float) Common.DipToCurrent(2), (float) Common.DipToCurrent(1), (float) Common.DipToCurrent(1), Colors.Black);

            // This replaces the placeholder wrapper made in _class_globals.
            this.keyButtons[index] = button;

        }

        return "";
    }
}
