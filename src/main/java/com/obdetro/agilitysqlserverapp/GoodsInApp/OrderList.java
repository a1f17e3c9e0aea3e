package com.obdetro.agilitysqlserverapp.GoodsInApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods-in lines booked on this device for the open delivery, shared by the goods-in screens.
 */
public class OrderList {

    /**
     * insertAsRfGinHdr replaces it with a new empty list for each header it opens.
     */
    public static List<ProductInfoList> plist = new ArrayList<>();
    public static boolean firstTime;
    public static boolean firstTimeDelno;
    public static String CompanyName;
}
