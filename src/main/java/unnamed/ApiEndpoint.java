/*
 * Lists remote endpoints in declaration order, each with a numeric code from 4001 to 4016 and a
 * free-text display name.
 */
package unnamed;

public enum ApiEndpoint {
    API_GET_CATEGORIES(4001,"GetCategories"),
    API_GET_PRODUCTS(4002,"GetProducts"),
    API_GET_CSR(4003,"GetCSR"),
    API_POST_ORDERS_ORDERID(4004,"GetOrderId"),
    API_POST_ORDERS_BUY(4005,"Buy"),
    API_POST_ACCOUNTS(4006,"Post Accounts"),
    API_GET_ORDER_HISTORY(4007,"GetHistory"),
    API_GET_ACCOUNTS_CARDS(4008,"Get Account Cards"),
    API_GET_COMPLAINT_TYPES(4009,"GetComplaintTypes"),
    API_POST_SEND_GIFT_CARD(4010,"Post Send Gift Card"),
    API_GET_ORDER_STATUS(4011,"GetOrderStatus"),
    API_GET_CARD_BY_ID(4012,"Get Card by Id"),
    API_POST_COMPLAINT(4013,"Post Complaints"),
    API_POST_BALANCE(4014,"Post Balance"),
    API_DELETE_MY_CARD(4015,"Delete My Card"),
    API_GET_GENERAL_FAQ(4016,"Post FAQs");

    /**
     * The constants use consecutive values, so each code is unique among them.
     */
    public final int code;
    public final String name;

    ApiEndpoint(int code,String name){
        this.code=code;
        this.name=name;
    }
    /**
     * Returns the label given at construction, not name(). Some labels contain spaces and differ
     * in wording from the constant.
     */
    public String getDisplayName(){
        return name;
    }
}
