/*
 * Holds string keys shared across the app as interface constants. Every value equals its
 * constant's name except STOCK_INFORMATION, whose value is "INFORMATION", so any code that
 * compares stored strings must use that value rather than the name.
 */
package com.obdetro.agilitysqlserverapp.Utilis;

public interface Constants {

    String APP_NAME                   = "APP_NAME";

    String GOODS_IN                   = "GOODS_IN";

    String LABELS                     = "LABELS";

    String INVENTORY                  = "INVENTORY";

    String PURCHASING                 = "PURCHASING";

    String TRANSFERS                  = "TRANSFERS";

    String STOCK_INFORMATION          = "INFORMATION";

    String InventoryDepot             = "InventoryDepot";

    String PurchasingDepot            = "PurchasingDepot";

    String LOCATION                   = "LOCATION";

    String PRIMARY_LOCATION           = "PRIMARY_LOCATION";

    String SECONDARY_LOCATION         = "SECONDARY_LOCATION";

    String CUSTOMER_COLLECTION        = "CUSTOMER_COLLECTION";
}
