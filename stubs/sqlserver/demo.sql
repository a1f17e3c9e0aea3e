-- Demo data for the SQL Server stand-in (not the real data of the shop). Run after schema.sql. Everything lives in company acocmp1.
-- Log in with user ID 1001 (group ADMIN, every app screen allowed). Default depot 01 (type M, so 02 can be picked too).
-- Barcodes: 5012345000011 hammer, 5012345000028 screws, 5012345000035 paint (batch tracked, expiry), 5012345000042 drill (WEEE),
-- 5012345000059 timber (refused by the year-end take), 5012345000066 discontinued level. HAM001 is also a barcode of itself,
-- so its stock code can be typed where a barcode is asked.
-- Most dates are relative to the time the script runs (promotion, WEEE rate, batch expiries, cyclic run dates). The year end is 2026.

-- company list (central schema)
INSERT INTO acocmp1.aocomplist (AOOWNER, COMPDES, ACTIVEFLAG) VALUES ('acocmp1', 'Demo Builders Merchant Ltd', 'Y');

-- user, group and screen access
INSERT INTO acocmp1.gf_userid (USERID, eposid, fname, surname) VALUES ('DEMO', '1001', 'Demo', 'User');
INSERT INTO acocmp1.gf_groupusers (User_ID, Group_ID) VALUES ('DEMO', 'ADMIN');
INSERT INTO acocmp1.gf_screenaccess (Group_ID, ScreenName, Access) VALUES ('ADMIN', 'app_gin', 1);
INSERT INTO acocmp1.gf_screenaccess (Group_ID, ScreenName, Access) VALUES ('ADMIN', 'app_stocktake', 1);
INSERT INTO acocmp1.gf_screenaccess (Group_ID, ScreenName, Access) VALUES ('ADMIN', 'app_yard', 1);
INSERT INTO acocmp1.gf_screenaccess (Group_ID, ScreenName, Access) VALUES ('ADMIN', 'app_pricing', 1);
INSERT INTO acocmp1.gf_screenaccess (Group_ID, ScreenName, Access) VALUES ('ADMIN', 'app_pricing_chg', 1);
INSERT INTO acocmp1.gf_screenaccess (Group_ID, ScreenName, Access) VALUES ('ADMIN', 'app_viewstk', 1);
INSERT INTO acocmp1.gf_screenaccess (Group_ID, ScreenName, Access) VALUES ('ADMIN', 'app_location', 1);
INSERT INTO acocmp1.gf_screenaccess (Group_ID, ScreenName, Access) VALUES ('ADMIN', 'addtocyclic', 1);
-- user ID 1002 (group LABELS) may use the labels app but not change prices (no app_pricing_chg)
INSERT INTO acocmp1.gf_userid (USERID, eposid, fname, surname) VALUES ('LABEL', '1002', 'Label', 'Clerk');
INSERT INTO acocmp1.gf_groupusers (User_ID, Group_ID) VALUES ('LABEL', 'LABELS');
INSERT INTO acocmp1.gf_screenaccess (Group_ID, ScreenName, Access) VALUES ('LABELS', 'app_pricing', 1);

-- system settings and depots
INSERT INTO acocmp1.sysparam (defacdepot, serialno, COUNTRY, defccy) VALUES ('01', 'DEMO-0001', 'UK', 'GBP');
INSERT INTO acocmp1.depots (depot, type) VALUES ('01', 'M');
INSERT INTO acocmp1.depots (depot, type) VALUES ('02', 'M');
INSERT INTO acocmp1.depots (depot, type) VALUES ('03', 'B');

-- departments, product groups, product categories
INSERT INTO acocmp1.departmt (depno, depname) VALUES (10, 'Hand Tools');
INSERT INTO acocmp1.departmt (depno, depname) VALUES (20, 'Power Tools');
INSERT INTO acocmp1.departmt (depno, depname) VALUES (30, 'Fixings');
INSERT INTO acocmp1.departmt (depno, depname) VALUES (40, 'Paint and Decorating');
INSERT INTO acocmp1.departmt (depno, depname) VALUES (50, 'Timber');
INSERT INTO acocmp1.stkcat (stkcat, des) VALUES ('FIX', 'Screws and Fixings');
INSERT INTO acocmp1.stkcat (stkcat, des) VALUES ('PAINT', 'Paint');
INSERT INTO acocmp1.stkcat (stkcat, des) VALUES ('TIMB', 'Sawn Timber');
INSERT INTO acocmp1.stkcat (stkcat, des) VALUES ('TOOL', 'Tools');
INSERT INTO acocmp1.mancodes (mancode, des) VALUES ('BOSCH', 'Bosch');
INSERT INTO acocmp1.mancodes (mancode, des) VALUES ('DULUX', 'Dulux');
INSERT INTO acocmp1.mancodes (mancode, des) VALUES ('GENERIC', 'Own brand');
INSERT INTO acocmp1.mancodes (mancode, des) VALUES ('STANLEY', 'Stanley');

-- bins (stkhead.colour holds the primary bin, bin2 the secondary one)
INSERT INTO acocmp1.as_bindets (binno, location, description, depot) VALUES ('A01-01', 'Aisle 1 Bay 1 - Hand tools', 'Hammers and mallets', '01');
INSERT INTO acocmp1.as_bindets (binno, location, description, depot) VALUES ('A01-02', 'Aisle 1 Bay 2 - Power tools', 'Drills', '01');
INSERT INTO acocmp1.as_bindets (binno, location, description, depot) VALUES ('A01-03', 'Aisle 1 Bay 3 - Fixings', 'Screws', '01');
INSERT INTO acocmp1.as_bindets (binno, location, description, depot) VALUES ('B02-01', 'Aisle 2 Bay 1 - Paint', 'Exterior paint', '01');
INSERT INTO acocmp1.as_bindets (binno, location, description, depot) VALUES ('YARD-01', 'Timber yard rack 1', 'Sawn timber', '01');
INSERT INTO acocmp1.as_bindets (binno, location, description, depot) VALUES ('C01-01', 'Depot 02 Aisle 1 Bay 1', 'Overflow', '02');

-- products
INSERT INTO acocmp1.stkhead (stkcode, des1, scasetype, btchtrk, discon, defdepno, colour, bin2, stkcat, mancode) VALUES ('HAM001', 'Claw Hammer 16oz', 'EACH', 'N', 'N', 10, 'A01-01', NULL, 'TOOL', 'STANLEY');
INSERT INTO acocmp1.stkhead (stkcode, des1, scasetype, btchtrk, discon, defdepno, colour, bin2, stkcat, mancode) VALUES ('SCR440', 'Wood Screws 4x40 Box of 200', 'BOX', 'N', 'N', 30, 'A01-03', 'C01-01', 'FIX', 'GENERIC');
INSERT INTO acocmp1.stkhead (stkcode, des1, scasetype, btchtrk, discon, defdepno, colour, bin2, stkcat, mancode) VALUES ('PNT5L', 'Exterior Gloss White 5L', 'EACH', 'Y', 'N', 40, 'B02-01', NULL, 'PAINT', 'DULUX');
INSERT INTO acocmp1.stkhead (stkcode, des1, scasetype, btchtrk, discon, defdepno, colour, bin2, stkcat, mancode) VALUES ('DRL18V', 'Cordless Drill 18V', 'EACH', 'N', 'N', 20, 'A01-02', NULL, 'TOOL', 'BOSCH');
INSERT INTO acocmp1.stkhead (stkcode, des1, scasetype, btchtrk, discon, defdepno, colour, bin2, stkcat, mancode) VALUES ('TIM47100', 'Sawn Timber 47x100 per metre', 'MTR', 'N', 'N', 50, 'YARD-01', NULL, 'TIMB', 'GENERIC');
INSERT INTO acocmp1.stkhead (stkcode, des1, scasetype, btchtrk, discon, defdepno, colour, bin2, stkcat, mancode) VALUES ('LVL600', 'Spirit Level 600mm (discontinued)', 'EACH', 'N', 'Y', 10, 'A01-01', NULL, 'TOOL', 'STANLEY');

-- stock type: S = stock, V = timber. envtype links to as_envrate (WEEE). batchexpiry 1 = goods in asks for an expiry date
INSERT INTO acocmp1.as_stocktype (stkcode, stocktype, envtype, batchexpiry) VALUES ('HAM001', 'S', NULL, 0);
INSERT INTO acocmp1.as_stocktype (stkcode, stocktype, envtype, batchexpiry) VALUES ('SCR440', 'S', NULL, 0);
INSERT INTO acocmp1.as_stocktype (stkcode, stocktype, envtype, batchexpiry) VALUES ('PNT5L', 'S', NULL, 1);
INSERT INTO acocmp1.as_stocktype (stkcode, stocktype, envtype, batchexpiry) VALUES ('DRL18V', 'S', 'WEEE1', 0);
INSERT INTO acocmp1.as_stocktype (stkcode, stocktype, envtype, batchexpiry) VALUES ('TIM47100', 'V', NULL, 0);
INSERT INTO acocmp1.as_stocktype (stkcode, stocktype, envtype, batchexpiry) VALUES ('LVL600', 'S', NULL, 0);
INSERT INTO acocmp1.as_envrate (type, rate, start_dt, end_dt) VALUES ('WEEE1', 0.25, DATEADD(DAY, -365, CURRENT_DATE), DATEADD(DAY, 365, CURRENT_DATE));

-- barcodes (the stock code row of HAM001 comes first, so a lookup by stock code ends on the EAN row)
INSERT INTO acocmp1.as_barcodes (barcode, stkcode, description, case_type, matrixx, matrixy, drilldown) VALUES ('HAM001', 'HAM001', 'Claw Hammer 16oz', 'EACH', NULL, NULL, 0);
INSERT INTO acocmp1.as_barcodes (barcode, stkcode, description, case_type, matrixx, matrixy, drilldown) VALUES ('5012345000011', 'HAM001', 'Claw Hammer 16oz', 'EACH', NULL, NULL, 0);
INSERT INTO acocmp1.as_barcodes (barcode, stkcode, description, case_type, matrixx, matrixy, drilldown) VALUES ('5012345000028', 'SCR440', 'Wood Screws 4x40 Box of 200', 'BOX', NULL, NULL, 0);
INSERT INTO acocmp1.as_barcodes (barcode, stkcode, description, case_type, matrixx, matrixy, drilldown) VALUES ('5012345000035', 'PNT5L', 'Exterior Gloss White 5L', 'EACH', NULL, NULL, 0);
INSERT INTO acocmp1.as_barcodes (barcode, stkcode, description, case_type, matrixx, matrixy, drilldown) VALUES ('5012345000042', 'DRL18V', 'Cordless Drill 18V', 'EACH', NULL, NULL, 0);
INSERT INTO acocmp1.as_barcodes (barcode, stkcode, description, case_type, matrixx, matrixy, drilldown) VALUES ('5012345000059', 'TIM47100', 'Sawn Timber 47x100 per metre', 'MTR', NULL, NULL, 0);
INSERT INTO acocmp1.as_barcodes (barcode, stkcode, description, case_type, matrixx, matrixy, drilldown) VALUES ('5012345000066', 'LVL600', 'Spirit Level 600mm', 'EACH', NULL, NULL, 0);

-- case sizes, VAT, prices (band 1, stock type S, GBP, gross = net + 20% VAT), buy prices
INSERT INTO acocmp1.stkcase (casedes, caseqty) VALUES ('BOX', 200);
INSERT INTO acocmp1.stkcase (casedes, caseqty) VALUES ('EACH', 1);
INSERT INTO acocmp1.stkcase (casedes, caseqty) VALUES ('MTR', 1);
INSERT INTO acocmp1.vatrates (vatrate, country, vatpercent) VALUES ('S', 'UK', 20);
INSERT INTO acocmp1.vatrates (vatrate, country, vatpercent) VALUES ('Z', 'UK', 0);
INSERT INTO acocmp1.stkvat (stkcode, vatrate) VALUES ('HAM001', 'S');
INSERT INTO acocmp1.stkvat (stkcode, vatrate) VALUES ('SCR440', 'S');
INSERT INTO acocmp1.stkvat (stkcode, vatrate) VALUES ('PNT5L', 'S');
INSERT INTO acocmp1.stkvat (stkcode, vatrate) VALUES ('DRL18V', 'S');
INSERT INTO acocmp1.stkvat (stkcode, vatrate) VALUES ('TIM47100', 'S');
INSERT INTO acocmp1.stkvat (stkcode, vatrate) VALUES ('LVL600', 'S');
INSERT INTO acocmp1.stkprice (stkcode, band, netprice, grossprice, minordqty, stocktype, casetype, pricedfrom, ccycode, webnett, webgross, compare_mult, nodiscount) VALUES ('HAM001', 1, 12.50, 15.00, 0, 'S', 'EACH', 'G', 'GBP', NULL, NULL, NULL, NULL);
INSERT INTO acocmp1.stkprice (stkcode, band, netprice, grossprice, minordqty, stocktype, casetype, pricedfrom, ccycode, webnett, webgross, compare_mult, nodiscount) VALUES ('SCR440', 1, 7.50, 9.00, 0, 'S', 'BOX', 'G', 'GBP', NULL, NULL, NULL, NULL);
INSERT INTO acocmp1.stkprice (stkcode, band, netprice, grossprice, minordqty, stocktype, casetype, pricedfrom, ccycode, webnett, webgross, compare_mult, nodiscount) VALUES ('PNT5L', 1, 29.99, 35.99, 0, 'S', 'EACH', 'G', 'GBP', NULL, NULL, NULL, NULL);
INSERT INTO acocmp1.stkprice (stkcode, band, netprice, grossprice, minordqty, stocktype, casetype, pricedfrom, ccycode, webnett, webgross, compare_mult, nodiscount) VALUES ('DRL18V', 1, 74.99, 89.99, 0, 'S', 'EACH', 'G', 'GBP', NULL, NULL, NULL, NULL);
INSERT INTO acocmp1.stkprice (stkcode, band, netprice, grossprice, minordqty, stocktype, casetype, pricedfrom, ccycode, webnett, webgross, compare_mult, nodiscount) VALUES ('TIM47100', 1, 2.50, 3.00, 0, 'S', 'MTR', 'G', 'GBP', NULL, NULL, NULL, NULL);
INSERT INTO acocmp1.stkprice (stkcode, band, netprice, grossprice, minordqty, stocktype, casetype, pricedfrom, ccycode, webnett, webgross, compare_mult, nodiscount) VALUES ('LVL600', 1, 10.00, 12.00, 0, 'S', 'EACH', 'G', 'GBP', NULL, NULL, NULL, NULL);
INSERT INTO acocmp1.as_currentbuyprice (stkcode, buyprice, casetype) VALUES ('HAM001', 6.20, 'EACH');
INSERT INTO acocmp1.as_currentbuyprice (stkcode, buyprice, casetype) VALUES ('SCR440', 3.10, 'BOX');
INSERT INTO acocmp1.as_currentbuyprice (stkcode, buyprice, casetype) VALUES ('PNT5L', 16.40, 'EACH');
INSERT INTO acocmp1.as_currentbuyprice (stkcode, buyprice, casetype) VALUES ('DRL18V', 41.00, 'EACH');
INSERT INTO acocmp1.as_currentbuyprice (stkcode, buyprice, casetype) VALUES ('TIM47100', 1.15, 'MTR');

-- a running promotion on the hammer in depot 01 (susp_flag 2 = live, webind 0 = shop)
INSERT INTO acocmp1.as_prpricehdr (description, start_dt, end_dt, webind, custype, susp_flag, depot) VALUES ('DEMO PROMO', DATEADD(DAY, -7, CURRENT_DATE), DATEADD(DAY, 30, CURRENT_DATE), 0, '**ALL**', 2, '01');
INSERT INTO acocmp1.as_prpricedets (DESCRIPTION, stkcode, casetype, band, gross_prom) VALUES ('DEMO PROMO', 'HAM001', 'EACH', 1, 11.99);

-- stock per depot. PNT5L batches: two current, one expired (hidden by the year-end take), one used up (qtyrem 0)
INSERT INTO acocmp1.stkdet (depot, stocktype, stkcode, batchno, expire, qtyrem) VALUES ('01', 'S', 'HAM001', NULL, NULL, 24);
INSERT INTO acocmp1.stkdet (depot, stocktype, stkcode, batchno, expire, qtyrem) VALUES ('01', 'S', 'SCR440', NULL, NULL, 60);
INSERT INTO acocmp1.stkdet (depot, stocktype, stkcode, batchno, expire, qtyrem) VALUES ('01', 'S', 'DRL18V', NULL, NULL, 5);
INSERT INTO acocmp1.stkdet (depot, stocktype, stkcode, batchno, expire, qtyrem) VALUES ('01', 'S', 'TIM47100', NULL, NULL, 350);
INSERT INTO acocmp1.stkdet (depot, stocktype, stkcode, batchno, expire, qtyrem) VALUES ('01', 'S', 'PNT5L', 'PB1001', DATEADD(DAY, 180, CURRENT_DATE), 12);
INSERT INTO acocmp1.stkdet (depot, stocktype, stkcode, batchno, expire, qtyrem) VALUES ('01', 'S', 'PNT5L', 'PB1002', DATEADD(DAY, 400, CURRENT_DATE), 8);
INSERT INTO acocmp1.stkdet (depot, stocktype, stkcode, batchno, expire, qtyrem) VALUES ('01', 'S', 'PNT5L', 'PB0907', DATEADD(DAY, -30, CURRENT_DATE), 3);
INSERT INTO acocmp1.stkdet (depot, stocktype, stkcode, batchno, expire, qtyrem) VALUES ('01', 'S', 'PNT5L', 'PB0815', DATEADD(DAY, 90, CURRENT_DATE), 0);
INSERT INTO acocmp1.stkdet (depot, stocktype, stkcode, batchno, expire, qtyrem) VALUES ('02', 'S', 'HAM001', NULL, NULL, 6);

-- an invoice waiting for customer collection (find INV1001; picked 'Y' once handed over)
INSERT INTO acocmp1.invhead (invno, saledate, acno, acname) VALUES ('INV1001', DATEADD(DAY, -1, CURRENT_DATE), 'C001', 'Smith Builders');
INSERT INTO acocmp1.invdet (invno, lineno, stkcode, des1, casetype, qty, picked) VALUES ('INV1001', 1, 'HAM001', 'Claw Hammer 16oz', 'EACH', 2, 'N');
INSERT INTO acocmp1.invdet (invno, lineno, stkcode, des1, casetype, qty, picked) VALUES ('INV1001', 2, 'SCR440', 'Wood Screws 4x40 Box of 200', 'BOX', 3, 'N');
INSERT INTO acocmp1.invdet (invno, lineno, stkcode, des1, casetype, qty, picked) VALUES ('INV1001', 3, 'TIM47100', 'Sawn Timber 47x100 per metre', 'MTR', 12, 'N');

-- purchase orders for goods in (find 5001 or supplier S001; 5003 is closed, so not offered)
INSERT INTO acocmp1.pohead (ponum, acno, acname, ordate, status) VALUES (5001, 'S001', 'Trade Tool Supplies Ltd', DATEADD(DAY, -7, CURRENT_DATE), 'O');
INSERT INTO acocmp1.pohead (ponum, acno, acname, ordate, status) VALUES (5002, 'S001', 'Trade Tool Supplies Ltd', DATEADD(DAY, -2, CURRENT_DATE), 'O');
INSERT INTO acocmp1.pohead (ponum, acno, acname, ordate, status) VALUES (5003, 'S002', 'Dulux Trade Direct', DATEADD(DAY, -30, CURRENT_DATE), 'C');
INSERT INTO acocmp1.podet (ponum, lineno, stkcode, casetype, qty, shipqty, duedate) VALUES (5001, 1, 'HAM001', 'EACH', 12, 0, DATEADD(DAY, 3, CURRENT_DATE));
INSERT INTO acocmp1.podet (ponum, lineno, stkcode, casetype, qty, shipqty, duedate) VALUES (5001, 2, 'PNT5L', 'EACH', 10, 0, DATEADD(DAY, 3, CURRENT_DATE));
INSERT INTO acocmp1.podet (ponum, lineno, stkcode, casetype, qty, shipqty, duedate) VALUES (5001, 3, 'SCR440', 'BOX', 20, 5, DATEADD(DAY, 3, CURRENT_DATE));
INSERT INTO acocmp1.podet (ponum, lineno, stkcode, casetype, qty, shipqty, duedate) VALUES (5002, 1, 'DRL18V', 'EACH', 4, 0, DATEADD(DAY, 10, CURRENT_DATE));
INSERT INTO acocmp1.podet (ponum, lineno, stkcode, casetype, qty, shipqty, duedate) VALUES (5003, 1, 'PNT5L', 'EACH', 6, 6, DATEADD(DAY, -20, CURRENT_DATE));

-- year end 2026 for depot 01: open header take 999, plus take 1 already counted in part
INSERT INTO acocmp1.as_yetake_hdr (finyear, depot, stocktype, take_no, yedate, created_by, created_on, des, merged_by, applied_by) VALUES (2026, '01', 'S', 999, '2026-12-31 00:00:00', 'DEMO', '2026-12-01 09:00:00', 'Year end 2026', NULL, NULL);
INSERT INTO acocmp1.as_yetake_hdr (finyear, depot, stocktype, take_no, yedate, created_by, created_on, des, merged_by, applied_by) VALUES (2026, '01', 'S', 1, '2026-12-31 00:00:00', 'DEMO', '2026-12-01 09:15:00', 'Aisle 1 Bay 1 - Hand tools', NULL, NULL);
INSERT INTO acocmp1.as_yetakedets (finyear, depot, stocktype, take_no, Line_no, Rec_by, Rec_ind, Barcode, Stkcode, Tk_count, Matrixx, Matrixy, REC_DATE, DES) VALUES (2026, '01', 'S', 1, 1, 'DEMO', 1, NULL, 'HAM001', 10, NULL, NULL, '2026-12-01 09:20:00', 'Claw Hammer 16oz');
INSERT INTO acocmp1.as_yetakedets (finyear, depot, stocktype, take_no, Line_no, Rec_by, Rec_ind, Barcode, Stkcode, Tk_count, Matrixx, Matrixy, REC_DATE, DES) VALUES (2026, '01', 'S', 1, 2, 'DEMO', 1, NULL, 'SCR440', 25, NULL, NULL, '2026-12-01 09:25:00', 'Wood Screws 4x40 Box of 200');
INSERT INTO acocmp1.as_yetakebtch (finyear, depot, stocktype, take_no, stkcode, batchno, expire, tk_count) VALUES (2026, '01', 'S', 1, 'PNT5L', 'PB1001', DATEADD(DAY, 180, CURRENT_DATE), 4);

-- cyclic stock takes (run dates in the past, so SelectStockTable lists them)
INSERT INTO acocmp1.as_cyclic (cycname, department, department2, location, location2, productgroup, productgroup2, productcategory, productcategory2, supplier, supplier2) VALUES ('HAND TOOLS', '10', NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO acocmp1.as_cyclic (cycname, department, department2, location, location2, productgroup, productgroup2, productcategory, productcategory2, supplier, supplier2) VALUES ('AISLE 1', NULL, NULL, 'A01-01', 'A01-03', NULL, NULL, NULL, NULL, NULL, NULL);
INSERT INTO acocmp1.as_stktakehdr (take_no, cyclic, RUNDATE) VALUES (101, 'HAND TOOLS', DATEADD(DAY, -3, CURRENT_DATE));
INSERT INTO acocmp1.as_stktakehdr (take_no, cyclic, RUNDATE) VALUES (102, 'AISLE 1', DATEADD(DAY, -1, CURRENT_DATE));
INSERT INTO acocmp1.as_stktakedets (take_no, stkcode, act_count, rec_ind, rec_by, adj_count, matrixx, matrixy) VALUES (101, 'HAM001', 6, 1, 'Demo User', 6, '0', NULL);
