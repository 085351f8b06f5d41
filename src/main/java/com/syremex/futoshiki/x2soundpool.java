/*
 * Keeps short sounds in a SoundPool under names, plays them on request, and plays one tune looped.
 * _initialize must run first: it builds the name map and the pool and installs the load listener
 * that starts the tune. Loads are asynchronous, so _playmusiclooped only records the tune's sample
 * id and the listener starts it later. Pause and resume act only once that stream exists.
 */
package com.syremex.futoshiki;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Sound pool class: short sounds by name and one looped tune, all read from the assets through
 * android.media.SoundPool.
 */
public class x2soundpool extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
/**
 * The sub table is static, so only the first instance scans the class and later ones reuse it.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.syremex.futoshiki.x2soundpool");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", x2soundpool.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public android.media.SoundPool _pool = null;
public anywheresoftware.b4a.objects.collections.Map _sounds = null;
public int _musicid = 0;
public int _musicstream = 0;
public String  _class_globals() throws Exception{
_sounds = new anywheresoftware.b4a.objects.collections.Map();
_musicid = (int) (0);
_musicstream = (int) (0);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_sounds.Initialize();
_pool = new android.media.SoundPool.Builder().setMaxStreams(4).build();
// Loading is asynchronous: the tune starts, looped, once its load completes.
_pool.setOnLoadCompleteListener((_p, _id, _status) -> {
// Status 0 is a successful load. Sound effects load silently; only the tune's id starts a stream,
// looped without end (-1).
if (_id==_musicid && _status==0) { 
_musicstream = _p.play(_id,1f,1f,1,-1,1f);
 };
});
return "";
}
// Files are read from the assets (the only folder the game passes), stored uncompressed.
public int  _load(String _dir,String _file) throws Exception{
// _dir is never read. The descriptor closes when load returns, and the returned sample id is what
// the map stores.
try (android.content.res.AssetFileDescriptor _fd = ba.context.getAssets().openFd(_file)) {
return _pool.load(_fd,1);
}
}
public String  _addsound(String _name,String _dir,String _file) throws Exception{
// A repeated name replaces the stored id.
_sounds.Put((Object)(_name),(Object)(_load(_dir,_file)));
return "";
}
public int  _playsound(String _name) throws Exception{
// Loop 0 plays the sound once, and the stream id is returned.
return _pool.play((int)(BA.ObjectToNumber(_sounds.Get((Object)(_name)))),1f,1f,1,0,1f);
}
public String  _playmusiclooped(String _dir,String _file) throws Exception{
// A tune that is already loaded only resumes; otherwise it starts when its load completes.
if (_musicstream!=0) { 
_resumemusic();
if (true) return "";};
// On the first call _musicstream is 0, so the load starts and its id is kept for the listener to
// match.
_musicid = _load(_dir,_file);
return "";
}
public String  _pausemusic() throws Exception{
if (_musicstream!=0) { 
_pool.pause(_musicstream);};
return "";
}
public String  _resumemusic() throws Exception{
if (_musicstream!=0) { 
_pool.resume(_musicstream);};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Returns SubNotFound for any name, so no sub is run through this delegate.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
