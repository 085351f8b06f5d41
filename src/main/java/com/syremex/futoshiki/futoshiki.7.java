package com.syremex.futoshiki;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;

public class futoshiki extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper _mainMenuPanel = null;
    public B4XViewWrapper _infoPanel = null;
    public B4XViewWrapper _adsBlockedPanel = null;
    public B4XViewWrapper _reviewPanel = null;
    public B4XViewWrapper.XUI _xui = null;
    public B4XViewWrapper.B4XFont _cellFont = null;
    public double _textScale = 0.0;
    public int[] _fixedValues = null;
    public String[] _cellValues = null;
    public int _gridSize = 0;
    public boolean _hintAvailable = false;
    public LabelWrapper[] _cellLabels = null;
    public int[] _horizontalSigns = null;
    public int[] _verticalSigns = null;
    public PanelWrapper _selectorPanel = null;
    public int _selectorSize = 0;
    public B4XViewWrapper _hintPromptPanel = null;
    public int _bitIndex = 0;
    public int _byteIndex = 0;
    public byte[] _puzzleData = null;
    public String _puzzleFile = "";
    public int _puzzleType = 0;
    public B4XViewWrapper _messagePanel = null;
    public main _mainModule = null;

    // Builds the hidden full-screen "review" and "ads blocked" overlays, each with a centered image.
    public String _createOverlayPanels() throws Exception {
        _reviewPanel = B4XViewWrapper.XUI.CreatePanel(ba, "pnlReview");
        // Integer.MIN_VALUE is ARGB 0x80000000, a half-transparent black that dims the board
        // behind the overlay.
        _reviewPanel.setColor(Integer.MIN_VALUE);
        _reviewPanel.setVisible(false);
        _root.AddView((View) _reviewPanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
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
        _reviewPanel.AddView((View) reviewImage.getObject(),
                (int) ((Common.PerXToCurrent(100.0F, ba) - imageWidth) / 2.0),
                (int) ((Common.PerYToCurrent(100.0F, ba) - reviewHeight) / 2.0), imageWidth, reviewHeight);

        int adsBlockedHeight = (int) (imageWidth / 1.5771144278606966);
        _adsBlockedPanel = B4XViewWrapper.XUI.CreatePanel(ba, "pnlAdsBlocked");
        _adsBlockedPanel.setColor(Integer.MIN_VALUE);
        _adsBlockedPanel.setVisible(false);
        _root.AddView((View) _adsBlockedPanel.getObject(), 0, 0, Common.PerXToCurrent(100.0F, ba),
                Common.PerYToCurrent(100.0F, ba));
        ImageViewWrapper adsBlockedImageView = new ImageViewWrapper();
        adsBlockedImageView.Initialize(ba, "");
        B4XViewWrapper adsBlockedImage = new B4XViewWrapper();
        adsBlockedImage.setObject(adsBlockedImageView.getObject());
        adsBlockedImage.SetBitmap(Common.LoadBitmapResize(File.getDirAssets(), "ads-blocked.png", imageWidth,
                adsBlockedHeight, true).getObject());
        _adsBlockedPanel.AddView((View) adsBlockedImage.getObject(),
                (int) ((Common.PerXToCurrent(100.0F, ba) - imageWidth) / 2.0),
                (int) ((Common.PerYToCurrent(100.0F, ba) - adsBlockedHeight) / 2.0), imageWidth, adsBlockedHeight);
        return "";
    }

    // Fills the number selector with an empty entry followed by the digits 1..gridSize.
    public String _buildSelector() throws Exception {
        // gridSize + 1 square entries (blank plus each digit) span the whole root width, e.g. 1080
        // / (5 + 1) = 180 px each.
        _selectorSize = (int) ((double) _root.getWidth() / (_gridSize + 1));
        _selectorPanel.setVisible(false);
        _selectorPanel.RemoveAllViews();
        _selectorPanel.setColor(-805306368);
        int last = _gridSize;
        for (int index = 0; index <= last; index++) {
            String text = BA.NumberToString(index);
            if (index == 0) {
                text = "";
            }
            // The tag is always the numeric index, so the blank entry is tagged "0" while showing
            // no text.
            _addCell(_selectorPanel, index * _selectorSize, 0, _selectorSize, _selectorSize,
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
        cellPanel.SetColorAndBorder(-1268357530, (int) borderWidth, -16777216, (int) (width * 0.1));
        parent.AddView((View) cellPanel.getObject(), left, top, width, height);
        B4XViewWrapper label = new B4XViewWrapper();
        label.setObject(_createLabel("").getObject());
        label.setFont(_cellFont);
        label.setText(BA.ObjectToCharSequence(text));
        label.setTextColor(-1);
        label.setTextSize((float) (width * 0.8 / _textScale));
        label.SetTextAlignment("CENTER", "CENTER");
        ConcreteViewWrapper labelView = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(
                new ConcreteViewWrapper(), (View) label.getObject());
        _setShadow(labelView, Common.DipToCurrent(2), Common.DipToCurrent(1), Common.DipToCurrent(1), -16777216);
        // The label is a sibling added after the panel so it draws on top; it is nudged down by
        // the border width.
        parent.AddView((View) label.getObject(), left, (int) (top + width * 0.025), width, height);
        // Board cells keep a reference to their label, indexed by the cell tag.
        if (eventName.equals("cell")) {
            // The tag must be a numeric string, and _cellLabels must already hold a wrapper at
            // that index, because only its object is replaced here.
            _cellLabels[(int) Double.parseDouble(tag)].setObject((TextView) label.getObject());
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
                    _continueGame();
                    break;
                }
            case 1:
                {
                    _restartGame();
                    break;
                }
            case 2:
                {
                    _newGame();
                    break;
                }
            case 3:
                {
                    _showPanel(_mainMenuPanel);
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

    // Reads puzzle number puzzleIndex from the asset file "<gridSize>.<puzzleType>".
    public String _loadPuzzle(int puzzleIndex) throws Exception {
        _puzzleFile = BA.NumberToString(_gridSize) + "." + BA.NumberToString(_puzzleType);
        _puzzleData = Bit.InputStreamToBytes(File.OpenInput(File.getDirAssets(), _puzzleFile).getObject());
        int bitOffset;
        if (_puzzleType == 0) {
            // A 16-bit header comes first, then 5 bits per cell, e.g. gridSize 5, puzzle 2: 25 * 5
            // * 2 + 16 = 266.
            bitOffset = _gridSize * _gridSize * 5 * puzzleIndex + 16;
        } else {
            // Sign puzzles also store 2 bits for each of the gridSize * (gridSize - 1) horizontal
            // and vertical signs, e.g. 125 + 20 * 2 * 2 = 205 bits per 5x5 puzzle.
            bitOffset = (_gridSize * _gridSize * 5 + _gridSize * (_gridSize - 1) * 2 * 2) * puzzleIndex + 16;
        }
        // Split the bit offset into a byte and a bit within it, e.g. 266 gives byte 33, bit 2.
        _bitIndex = bitOffset % 8;
        _byteIndex = (int) Common.Floor(bitOffset / 8.0);
        // _cellValues and _fixedValues must hold at least gridSize * gridSize entries.
        int lastCell = _gridSize * _gridSize - 1;
        for (int cell = 0; cell <= lastCell; cell++) {
            int value = _readBits(5);
            if (value < 16) {
                _cellValues[cell] = BA.NumberToString(value);
                // A free cell stores 0 here, so a fixed value of 0 cannot be told apart from a
                // free one.
                _fixedValues[cell] = 0;
            } else {
                // Values of 16 and above mark a given (fixed) cell.
                _cellValues[cell] = BA.NumberToString(value - 16);
                _fixedValues[cell] = value - 16;
            }
        }
        if (_puzzleType > 0) {
            int lastSign = _gridSize * (_gridSize - 1) - 1;
            // All horizontal signs are read before any vertical sign, matching the order they are
            // stored in.
            for (int sign = 0; sign <= lastSign; sign++) {
                _horizontalSigns[sign] = _readBits(2);
            }
            for (int sign = 0; sign <= lastSign; sign++) {
                _verticalSigns[sign] = _readBits(2);
            }
        } else {
            // Plain puzzles clear the signs so none are left over from an earlier sign puzzle.
            int lastSign = _gridSize * (_gridSize - 1) - 1;
            for (int sign = 0; sign <= lastSign; sign++) {
                _horizontalSigns[sign] = 0;
                _verticalSigns[sign] = 0;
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

    public String _closeMessage() throws Exception {
        _messagePanel.setVisible(false);
        // The board is redrawn once the message is gone.
        _updateBoard();
        return "";
    }

    public String _hideHintPrompt() throws Exception {
        _hintPromptPanel.setVisible(false);
        return "";
    }

    public String _hint_click() throws Exception {
        // Without a hint available the prompt stays open and nothing is requested.
        if (_hintAvailable) {
            _hideHintPrompt();
            Common.CallSubNew2(ba, main.getObject(), "Callback", "showRewardedVideo");
        }
        return "";
    }

    public String _infoclose_click() throws Exception {
        _closePanel(_infoPanel);
        return "";
    }
}
