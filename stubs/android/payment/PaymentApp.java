package payment;

/**
 * Stand-in for the payment apps (Alipay, WeChat Pay) that PayDialog hands an order to. No payment
 * can be made on this machine, so every order answers unpaid; only a test's own call to
 * setPaidForTest makes it answer paid.
 */
public class PaymentApp {

    private static volatile boolean paid;

    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    /**
     * Returns null when the order was paid, else the reason it was not.
     */
    public static String pay(int payMethod, String orderNo) {
        return paid ? null : "支付未完成：本机没有可用的支付应用";
    }
}
