/*
 * Handles Google Play billing for a single product, "remove_ads". _initialize creates the billing
 * manager with the event prefix "manager". Its billing-supported event sets the flag and requests
 * owned products. The owned-products and purchase-completed events both call _purchased_noads when
 * a "remove_ads" entry has purchase state 0, which passes "purchasedRemovedAds" to main's
 * "Callback" sub. _buyremoveads requests the purchase only while the flag is set and otherwise
 * shows a toast. Exceptions from billing calls are logged and not rethrown.
 */
package com.syremex.futoshiki;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class inapppurchases extends B4AClass.ImplB4AClass implements BA.SubDelegator{
private static HashMap<String, Method> htSubs;
private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.syremex.futoshiki.inapppurchases");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", inapppurchases.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.inappbilling3.BillingManager3 _billingmanager = null;
/**
 * This stays false until the manager_billingsupported event reports support; _buyremoveads refuses
 * to request a payment while it is false.
 */
public boolean _billingsupported = false;
public String _licensekey = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.syremex.futoshiki.main _main = null;
public String  _class_globals() throws Exception{
_billingmanager = new anywheresoftware.b4a.inappbilling3.BillingManager3();
_billingsupported = __c.False;
_licensekey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
try {
// The event prefix "manager" routes the billing events to the manager_* subs below.
_billingmanager.Initialize(ba,"manager",_licensekey);
// The flag is cleared here; only the manager_billingsupported event sets it to true.
_billingsupported = __c.False;
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
__c.LogImpl("28585224",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
return "";
}
public String  _manager_billingsupported(boolean _supported,String _errormessage) throws Exception{
try {
if (_supported) { 
_billingsupported = __c.True;
// Asking for owned products lets manager_ownedproducts find an earlier purchase again.
_billingmanager.GetOwnedProducts(ba);
 };
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("28650759",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
return "";
}
public String  _manager_ownedproducts(boolean _success,anywheresoftware.b4a.objects.collections.Map _products) throws Exception{
anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _prch = null;
anywheresoftware.b4a.BA.IterableList group9;
int index9;
int groupLen9;
try {
if (_success) { 
group9 = _products.Values();
index9 = 0;
groupLen9 = group9.getSize();
while (index9 < groupLen9) {
_prch = (anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase)(group9.Get(index9));
index9++;
// Only a "remove_ads" entry whose purchase state equals 0 triggers the unlock; other products and
// states are skipped.
if ((_prch.getProductId()).equals("remove_ads") && _prch.getPurchaseState()==0) { 
_purchased_noads();
 };
 }
;
 };
 } 
       catch (Exception e9) {
			ba.setLastException(e9);
__c.LogImpl("28716297",BA.ObjectToString(__c.LastException(getActivityBA())),0);
 };
return "";
}
public String  _manager_purchasecompleted(boolean _success,anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _prch) throws Exception{
if (_success) { 
if ((_prch.getProductId()).equals("remove_ads") && _prch.getPurchaseState()==0) { 
_purchased_noads();
 };
 };
return "";
}
public String  _buyremoveads() throws Exception{
boolean _failed = false;
if (_billingsupported) { 
try {
_billingmanager.RequestPayment(ba,"remove_ads","inapp","remove_ads");
 } 
       catch (Exception e14) {
			ba.setLastException(e14);
__c.LogImpl("28781831",BA.ObjectToString(__c.LastException(getActivityBA())),0);
_failed = __c.True;
 };
 }else {
_failed = __c.True;
 };
// _failed is set both when billing is unsupported and when the request throws, so both cases show
// the same toast.
if (_failed==__c.True) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Not supported. Try re-opening the app with working Google Play & internet connection."),__c.True);
 };
return "";
}
public String  _purchased_noads() throws Exception{
// Both the owned-products and purchase-completed paths reach this call, so main can receive
// "purchasedRemovedAds" more than once.
__c.CallSubNew2(ba,(Object)(_main.getObject()),"Callback",(Object)("purchasedRemovedAds"));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports no sub found, so calls by name are not dispatched by this class.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
