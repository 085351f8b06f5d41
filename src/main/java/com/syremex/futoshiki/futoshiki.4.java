package com.syremex.futoshiki;

import android.view.View;
import android.view.ViewGroup;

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

public class futoshiki extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public ActivityWrapper activity = null;

    // Panels and controls used while switching between the game screen overlays.
    public B4XViewWrapper bannerPanel = null;
    public B4XViewWrapper bottomPanel = null;
    public B4XViewWrapper adsBlockedPanel = null;
    public B4XViewWrapper boardPanel2 = null;
    public B4XViewWrapper keyPanel = null;

    public B4XViewWrapper.XUI xui = null;
    public B4XViewWrapper.B4XFont buttonFont = null;

    public double scale = 0.0;

    public int cellSize = 0;
    public int borderColor = 0;
    public int cornerRadius = 0;

    public boolean isPaused = false;

    public PanelWrapper overlayPanel = null;
    public B4XViewWrapper boardView = null;
    public B4XViewWrapper eraseButton = null;
    public B4XViewWrapper sendButton = null;
    public String[] buttonTags = null;
    public B4XViewWrapper[] buttonPanels = null;

    /**
     * Builds the hidden overlay layer. Needs xui, activity, buttonFont and a nonzero scale set,
     * and keyPanel, overlayPanel, eraseButton and boardView non-null because they are filled in
     * place. buttonPanels must have at least as many slots as buttonTags. Always returns an empty
     * string.
     */
    public String buildOverlays() throws Exception {
        // Full-screen container panel, hidden until shown.
        bannerPanel = xui.CreatePanel(ba, "");
        bannerPanel.setVisible(false);
        // While this parent is hidden, none of the overlays below are drawn.
        activity.AddView((View)bannerPanel.getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.PerYToCurrent(100, ba));

        boardPanel2 = xui.CreatePanel(ba, "");
        bannerPanel.AddView((View)boardPanel2.getObject(), 0, Common.PerXToCurrent(18, ba), Common.PerXToCurrent(100, ba), Common.PerXToCurrent(100, ba));

        PanelWrapper panelWrapper = new PanelWrapper();
        panelWrapper.setObject((ViewGroup)xui.CreatePanel(ba, "").getObject());
        keyPanel.setObject(panelWrapper.getObject());
        bannerPanel.AddView((View)keyPanel.getObject(), 0, Common.PerXToCurrent(18, ba), Common.PerXToCurrent(100, ba), Common.PerXToCurrent(100, ba));

        // Translucent dark overlay covering the screen.
        overlayPanel.Initialize(ba, "");
        // Added after the board and key panels so it draws above them. The header and menus are
        // added later and stay above it.
        bannerPanel.AddView((View)overlayPanel.getObject(), 0, 0, Common.PerXToCurrent(100, ba), Common.PerXToCurrent(100, ba));
        overlayPanel.setColor(0xd0000000);

        // Header bar across the top.
        B4XViewWrapper modal = new B4XViewWrapper();
        modal = xui.CreatePanel(ba, "");
        modal.SetColorAndBorder(borderColor, Common.DipToCurrent(2), cornerRadius, 0);
        // Starting 2dip left and 4dip wider pushes the side borders off screen, leaving only the
        // top and bottom edges visible.
        bannerPanel.AddView((View)modal.getObject(), - Common.DipToCurrent(2), Common.DipToCurrent(2), (Common.PerXToCurrent(100, ba) + Common.DipToCurrent(4)), Common.PerXToCurrent(17, ba));

        // "#" label inside the header.
        eraseButton.setObject(createLabel("").getObject());
        eraseButton.setFont(buttonFont);
        eraseButton.setText(BA.ObjectToCharSequence("#"));
        eraseButton.setTextColor(Colors.White);
        // Text size is a pixel length divided by scale, so text grows with screen width. A zero
        // scale gives a non-finite size.
        eraseButton.setTextSize((float)(Common.PerXToCurrent(10, ba) / scale));
        eraseButton.SetTextAlignment("CENTER", "CENTER");
        // Centres the 10% label in a 15% band: (15 - 10) / 2 = 2.5% of the width from the top.
        modal.AddView((View)eraseButton.getObject(), Common.PerXToCurrent(2, ba) , (int)((Common.PerXToCurrent(15, ba) - Common.PerXToCurrent(10, ba)) / 2.0), Common.PerXToCurrent(10, ba), Common.PerXToCurrent(10, ba));
        setLabelShadow((ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)eraseButton.getObject()), Common.DipToCurrent(1), Common.DipToCurrent(0), Common.DipToCurrent(0), Colors.Black);

        // Touch area that opens the in-game menu.
        sendButton = xui.CreatePanel(ba, "showInGameMenu");
        // Added after the header so it lies over the "#" label and receives touches across the
        // left 20%.
        bannerPanel.AddView((View)sendButton.getObject(), 0, 0, Common.PerXToCurrent(20, ba), Common.PerXToCurrent(15, ba));

        // Header labels, two rows per column.
        for (int i = 0; i <= buttonTags.length - 1; i++) {
            B4XViewWrapper btn = new B4XViewWrapper();
            btn.setObject(createLabel("").getObject());
            btn.setFont(buttonFont);
            btn.setText(BA.ObjectToCharSequence(buttonTags[i]));
            btn.setTextColor(Colors.White);
            btn.setTextSize((float)(Common.PerXToCurrent(8, ba) / scale));
            btn.SetTextAlignment("CENTER", "CENTER");
            // Two rows per column: column = floor(i / 2), row = i % 2. For i = 3 the label sits at
            // left 10% + 45% = 55% of the width and top 8% + 2dip. Only four tags fit before
            // labels run past the right edge.
            modal.AddView((View)btn.getObject(), (int)(Common.PerXToCurrent(10, ba) + Common.PerXToCurrent(45, ba) * Common.Floor(i / 2d)), Common.PerXToCurrent(8, ba) * (i % 2) + Common.DipToCurrent(2), Common.PerXToCurrent(45, ba), Common.PerXToCurrent(8, ba));
            buttonPanels[i] = btn;
            setLabelShadow((ConcreteViewWrapper)AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)btn.getObject()), Common.DipToCurrent(1), Common.DipToCurrent(0), Common.DipToCurrent(0), Colors.Black);
        }

        // Panel shown when the puzzle is completed.
        bottomPanel = xui.CreatePanel(ba, "");
        bottomPanel.SetColorAndBorder(cellSize, Common.DipToCurrent(2), cornerRadius, 0);
        // Centred: left (100 - 75) / 2 = 12.5% of the width. Top is the 17% header plus (100 - 80)
        // / 2 = 10%, so it starts at 27%.
        bannerPanel.AddView((View)bottomPanel.getObject(), (int)((Common.PerXToCurrent(100, ba) - Common.PerXToCurrent(75, ba)) / 2.0), (int)(Common.PerXToCurrent(17, ba) + (Common.PerXToCurrent(100, ba) - Common.PerXToCurrent(80, ba)) / 2.0), Common.PerXToCurrent(75, ba), Common.PerXToCurrent(80, ba));

        B4XViewWrapper winTitle = new B4XViewWrapper();
        winTitle.setObject(createLabel("").getObject());
        winTitle.setFont(buttonFont);
        winTitle.setText(BA.ObjectToCharSequence("well done!"));
        winTitle.setTextColor(Colors.White);
        winTitle.setTextSize((float)(Common.PerXToCurrent(13, ba) / scale));
        winTitle.SetTextAlignment("CENTER", "CENTER");
        // Width is read after the panel was added at 75%, so the label spans the panel.
        bottomPanel.AddView((View)winTitle.getObject(), 0, Common.PerXToCurrent(2, ba), bottomPanel.getWidth(), Common.PerXToCurrent(12, ba));

        LabelWrapper lbl = createLabel("");
        B4XViewWrapper text = new B4XViewWrapper();
        text.setObject(lbl.getObject());
        text.setFont(buttonFont);
        text.setText(BA.ObjectToCharSequence("you've successfully" + "\n" + "completed this" + "\n" + "futoshiki puzzle."));
        text.setTextColor(Colors.White);
        text.setTextSize((float)(Common.PerXToCurrent(7, ba) / scale));
        text.SetTextAlignment("CENTER", "CENTER");
        bottomPanel.AddView((View)text.getObject(), 0, Common.PerXToCurrent(14, ba), bottomPanel.getWidth(), Common.PerXToCurrent(30, ba));

        String[] completedButtons = new String[] {"new game", "main menu"};
        for (int i = 0; i <= completedButtons.length - 1; i++) {
            B4XViewWrapper btn = new B4XViewWrapper();
            // Both buttons share one event name and reach the same handler.
            btn.setObject(createLabel("completedMenu").getObject());
            btn.setFont(buttonFont);
            btn.setText(BA.ObjectToCharSequence(completedButtons[i]));
            btn.setTextColor(Colors.White);
            btn.setTextSize((float)(Common.PerXToCurrent(7.5f, ba) / scale));
            btn.SetColorAndBorder(Colors.Black, Common.DipToCurrent(2), cornerRadius, 0);
            btn.SetTextAlignment("CENTER", "CENTER");
            // Buttons are half the panel width, centred with left = 0.5w - 0.25w = 0.25w. Rows are
            // 15% apart and 13% tall, leaving a 2% gap. Two buttons start at 50% and 65%, so the
            // last ends at 78% of an 80%-tall panel.
            bottomPanel.AddView((View)btn.getObject(), (int)(bottomPanel.getWidth() * 0.5 - bottomPanel.getWidth() * 0.25), (int)(Common.PerXToCurrent(50, ba) + Common.PerXToCurrent(15, ba) * i), (int)(bottomPanel.getWidth() * 0.5), Common.PerXToCurrent(13, ba));
        }

        // In-game menu panel, laid out like the completed panel.
        adsBlockedPanel = xui.CreatePanel(ba, "");
        adsBlockedPanel.SetColorAndBorder(cellSize, Common.DipToCurrent(2), cornerRadius, 0);
        // Same rectangle as the completed panel. Because it is added later, it draws on top when
        // both are visible.
        bannerPanel.AddView((View)adsBlockedPanel.getObject(), (int)((Common.PerXToCurrent(100, ba) - Common.PerXToCurrent(75, ba)) / 2.0), (int)(Common.PerXToCurrent(17, ba) + (Common.PerXToCurrent(100, ba) - Common.PerXToCurrent(80, ba)) / 2.0), Common.PerXToCurrent(75, ba), Common.PerXToCurrent(80, ba));

        B4XViewWrapper t = new B4XViewWrapper();
        t.setObject(createLabel("").getObject());
        t.setFont(buttonFont);
        t.setText(BA.ObjectToCharSequence("what would you" + "\n" + "like to do?"));
        t.setTextColor(Colors.White);
        t.setTextSize((float)(Common.PerXToCurrent(7.5f, ba) / scale));
        t.SetTextAlignment("CENTER", "CENTER");
        adsBlockedPanel.AddView((View)t.getObject(), 0, Common.PerXToCurrent(2, ba), adsBlockedPanel.getWidth(), Common.PerXToCurrent(18, ba));

        String[] gameButtons = new String[] {"continue", "restart", "new game", "main menu"};
        for (int i = 0; i <= gameButtons.length - 1; i++) {
            B4XViewWrapper btn = new B4XViewWrapper();
            // All four buttons share one event name and reach the same handler.
            btn.setObject(createLabel("gameMenu").getObject());
            btn.setFont(buttonFont);
            btn.setText(BA.ObjectToCharSequence(gameButtons[i]));
            btn.setTextColor(Colors.White);
            btn.setTextSize((float)(Common.PerXToCurrent(7.5f, ba) / scale));
            btn.SetColorAndBorder(Colors.Black, Common.DipToCurrent(2), cornerRadius, 0);
            btn.SetTextAlignment("CENTER", "CENTER");
            // Four rows start at 20%, 35%, 50% and 65%. The last ends at 78%, just inside the 80%
            // panel height.
            adsBlockedPanel.AddView((View)btn.getObject(), (int)(adsBlockedPanel.getWidth() * 0.5 - adsBlockedPanel.getWidth() * 0.25), (int)(Common.PerXToCurrent(20, ba) + Common.PerXToCurrent(15, ba) * i), (int)(adsBlockedPanel.getWidth() * 0.5), Common.PerXToCurrent(13, ba));
        }

        // Hint button placed under the board.
        boardView.setObject(createLabel("hint").getObject());
        boardView.setFont(buttonFont);
        boardView.setText(BA.ObjectToCharSequence("^"));
        boardView.setTextColor(Colors.White);
        boardView.setTextSize((float)(Common.PerXToCurrent(6, ba) / scale));
        boardView.SetTextAlignment("CENTER", "CENTER");
        boardView.SetColorAndBorder(0xb3666666, Common.DipToCurrent(2), Colors.Black, Common.PerXToCurrent(6, ba));
        // Placed from boardPanel2's top and height, so boardPanel2 must already be laid out. The
        // top is 18% + 100% of the width + 5dip.
        bannerPanel.AddView((View)boardView.getObject(), Common.PerXToCurrent(2, ba), boardPanel2.getTop() + boardPanel2.getHeight() + Common.DipToCurrent(5), Common.PerXToCurrent(12, ba), Common.PerXToCurrent(12, ba));

        isPaused = true;
        return "";
    }
}
