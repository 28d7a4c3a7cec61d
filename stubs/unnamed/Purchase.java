// Stand-in for the Play billing library's purchase record: only the fields the app reads.
package unnamed;

public class Purchase {
    public String sku;
    public String packageName;
    public Long purchaseTime;
    public String orderId;

    public Purchase(String sku, String packageName, Long purchaseTime, String orderId) {
        this.sku = sku;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
