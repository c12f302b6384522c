package backend;

/** A purchase order. Stays unpaid: no endpoint pays; only tests call State.markPaid. */
public final class Order {
    public final String orderNo;
    public final int userId;
    public final String goodsId;
    public final String title;
    public final String price;
    public final long createTime = System.currentTimeMillis();
    public volatile boolean paid;

    Order(String orderNo, int userId, String goodsId, String title, String price) {
        this.orderNo = orderNo;
        this.userId = userId;
        this.goodsId = goodsId;
        this.title = title;
        this.price = price;
    }
}
