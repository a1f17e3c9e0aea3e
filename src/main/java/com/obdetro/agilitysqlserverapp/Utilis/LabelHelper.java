/*
 * Builds the ZPL bytes that fill in and print a template stored on a Zebra printer, using the
 * product held in LabelsPrinting.product and a caller-supplied price. The method sets the printer
 * language through PrinterHelper.connection, so a connection must already be open.
 * PrinterHelper.labelToPrinter connects before calling it. Any failure is logged, and an empty
 * byte array is returned.
 */
package com.obdetro.agilitysqlserverapp.Utilis;

import android.util.Log;

import com.obdetro.agilitysqlserverapp.LabelsApp.LabelProductInformation;
import com.obdetro.agilitysqlserverapp.LabelsApp.LabelsPrinting;
import com.zebra.sdk.printer.SGD;

import java.text.DecimalFormat;

public class LabelHelper {

    private static LabelProductInformation productInfo;

    private static final DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Returns the command as bytes, or an empty array if the product is null, the price is not
     * numeric, or the printer command fails.
     */
    public static byte[] formatTemplateToPrint(String price, String template) {

        productInfo = LabelsPrinting.product;
        byte[] configLabel = new byte[0];

        try {

            StringBuilder descriptionPartOne = new StringBuilder();
            StringBuilder descriptionPartTwo = new StringBuilder();

            String descriptionStringToSplit = productInfo.description;
            String[] splitDescriptionString = descriptionStringToSplit.split(" ");
            int splitDescriptionStringLength = splitDescriptionString.length;

            // long descriptions are split over two label lines
            if (descriptionStringToSplit.length()>25) {

                // Words at indices up to half the word count go to line one. With six words, 6/2 =
                // 3, so indices 0 to 3 (four words) form line one and indices 4 and 5 form line
                // two. Every word is prefixed with a space, so both lines start with one.
                for (int i = 0; i < splitDescriptionStringLength; i++) {

                    if(i <= splitDescriptionStringLength /2){
                        descriptionPartOne.append(" ");
                        descriptionPartOne.append(splitDescriptionString[i]);
                    } else {
                        descriptionPartTwo.append(" ");
                        descriptionPartTwo.append(splitDescriptionString[i]);
                    }
                }
            } else{
                descriptionPartOne.append(" ");
                descriptionPartOne.append(descriptionStringToSplit);
            }

            SGD.SET("device.languages", "ZPL", PrinterHelper.connection);
            // Uppercasing first lets a lowercase "e:" prefix be stripped as well. For example, "
            // e:price.zfm" becomes "PRICE.ZFM", and ^XFE: adds the prefix back.
            String templateName = template.toUpperCase().trim().replace("E:","");

            // ^XF recalls the template, each ^FN fills the numbered field, and ^PQ1 prints one
            // copy. The price is formatted to two decimals, so "5" becomes "5.00", and a
            // non-numeric price throws and leaves the empty result.
            String useFormat =
                    "^XA"
                    +"^XFE:"+templateName+"^FS"
                    +"^FN4^FD"+ df.format(Double.parseDouble(price))+"^FS"
                    +"^FN2^FD"+descriptionPartOne+"^FS"
                    +"^FN3^FD"+descriptionPartTwo+"^FS"
                    +"^FN1^FD"+productInfo.StockCode+"^FS"
                    +"^FN6^FD"+productInfo.barcode+"^FS"
                    +"^PQ1^XZ";

            configLabel = useFormat.getBytes();

        }catch (Exception e) {
            Log.e("ConnectionException", e.getMessage() + " " + e.getCause());
        }

        return configLabel;
    }
}
