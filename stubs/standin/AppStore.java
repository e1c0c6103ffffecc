package standin;

import com.sytalix.vn.object.ProductID;

import java.util.ArrayList;

/**
 * STAND-IN for the platform's own store (the store of the native purchase list, DialogInAp, and
 * of the desktop, which has none), which cannot be had here. It lists the products it is asked
 * for, as they are named, and answers every purchase unpaid: no payment can be made here.
 */
public class AppStore {

    public static ArrayList<String> products(ArrayList<ProductID> ids) {
        ArrayList<String> list = new ArrayList<>();
        for (ProductID p : ids) {
            list.add(p.productid);
        }
        return list;
    }

    /**
     * The store's answer to a purchase of the product.
     */
    public static String buy(String productId) {
        return "Giao dịch " + productId + " chưa được thanh toán.";
    }
}
