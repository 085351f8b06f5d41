// Stand-in for Google Play billing (no store here): billing is supported and nothing is owned;
// a payment completes only for a product that a test's own call to TestPurchase has bought.
package anywheresoftware.b4a.inappbilling3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class BillingManager3 {
    /** Products bought; only a test adds to it. */
    private static final java.util.Set<String> owned = new java.util.HashSet<>();
    /** Whether the store reports billing as supported; only a test turns it off. */
    public static boolean Supported = true;
    private String eventName;

    public static void TestPurchase(String productId) {
        owned.add(productId);
    }

    public static void TestReset() {
        owned.clear();
        Supported = true;
    }

    public void Initialize(BA ba, String eventName, String licenseKey) {
        this.eventName = eventName.toLowerCase();
        ba.raiseEventFromUI(this, this.eventName + "_billingsupported", Supported, "");
    }

    public void GetOwnedProducts(BA ba) {
        Map products = new Map();
        products.Initialize();
        for (String id : owned) {
            products.Put(id, new Prchase(id));
        }
        ba.raiseEventFromUI(this, eventName + "_ownedproducts", true, products);
    }

    /**
     * Nothing is raised for a product not bought, while the store raises PurchaseCompleted with
     * success false when a purchase fails or is cancelled.
     */
    public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
        if (owned.contains(productId)) {
            ba.raiseEventFromUI(this, eventName + "_purchasecompleted", true, new Prchase(productId));
        }
    }

    public static class Prchase {
        private final String productId;

        Prchase(String productId) {
            this.productId = productId;
        }

        public String getProductId() {
            return productId;
        }

        /** 0: purchased. */
        public int getPurchaseState() {
            return 0;
        }
    }
}
