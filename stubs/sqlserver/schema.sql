-- Schema of the SQL Server stand-in (not the real database of the shop): only the tables and columns the app SQL uses. One run of this script per schema, after SET SCHEMA acocmp1 and again after SET SCHEMA acocmp2.

-- Login (company list, read from acocmp1 only)
CREATE TABLE aocomplist (
    AOOWNER     VARCHAR(20) NOT NULL PRIMARY KEY,
    COMPDES     VARCHAR(60),
    ACTIVEFLAG  VARCHAR(1)
);

-- YearEndStockTakeProductSelection, StockTableAddProduct, ProductListing, LabelsPrinting, LabelProductInformation (SQLHelper)
CREATE TABLE as_barcodes (
    barcode      VARCHAR(30) NOT NULL,
    stkcode      VARCHAR(20) NOT NULL,
    description  VARCHAR(60),
    case_type    VARCHAR(10),
    matrixx      VARCHAR(20),
    matrixy      VARCHAR(20),
    drilldown    INT
);

-- LabelAddToQueue (SQLHelper label print queue)
CREATE TABLE as_bcode_que (
    barcode        VARCHAR(32),
    stkcode        VARCHAR(20),
    des            VARCHAR(60),
    casetype       VARCHAR(10),
    price          DOUBLE,
    print_flag     INT,
    qty            DOUBLE,
    curr_sign      VARCHAR(5),
    type           INT,
    printnow       INT,
    emc            DOUBLE,
    compare        VARCHAR(20),
    compare_price  DOUBLE,
    matrixx        VARCHAR(20),
    matrixy        VARCHAR(20)
);

-- BinLocations, YearEndStockTakeSelectLocation, StockTableProductDescription (bin location list)
CREATE TABLE as_bindets (
    binno        VARCHAR(20) NOT NULL PRIMARY KEY,
    location     VARCHAR(100),
    description  VARCHAR(100),
    depot        VARCHAR(10)
);

-- LabelProductInformation (SQLHelper buy price), StockInfoPostLogin (buy price and the case type it is for)
CREATE TABLE as_currentbuyprice (
    stkcode   VARCHAR(20) NOT NULL PRIMARY KEY,
    buyprice  DOUBLE,
    casetype  VARCHAR(10)
);

-- SelectStockTable, StockTableProductDescription (cyclic stock take definitions and their filters)
CREATE TABLE as_cyclic (
    cycname           VARCHAR(30) NOT NULL PRIMARY KEY,
    department        VARCHAR(10),
    department2       VARCHAR(10),
    location          VARCHAR(20),
    location2         VARCHAR(20),
    productgroup      VARCHAR(10),
    productgroup2     VARCHAR(10),
    productcategory   VARCHAR(10),
    productcategory2  VARCHAR(10),
    supplier          VARCHAR(10),
    supplier2         VARCHAR(10)
);

-- LabelProductInformation (SQLHelper WEEE rate)
CREATE TABLE as_envrate (
    type      VARCHAR(10),
    rate      DOUBLE,
    start_dt  TIMESTAMP,
    end_dt    TIMESTAMP
);

-- LabelProductInformation (SQLHelper promotion lines, joined to as_prpricehdr by description)
CREATE TABLE as_prpricedets (
    DESCRIPTION  VARCHAR(60),
    stkcode      VARCHAR(20),
    casetype     VARCHAR(10),
    band         INT,
    gross_prom   DOUBLE
);

-- LabelProductInformation (SQLHelper promotion headers)
CREATE TABLE as_prpricehdr (
    description  VARCHAR(60) NOT NULL PRIMARY KEY,
    start_dt     TIMESTAMP,
    end_dt       TIMESTAMP,
    webind       INT,
    custype      VARCHAR(10),
    susp_flag    INT,
    depot        VARCHAR(10)
);

-- GoodInOrderSelected (goods-in lines booked on a device)
CREATE TABLE as_rf_gin_dets (
    scan_no   VARCHAR(30),
    ponum     INT,
    delno     VARCHAR(30),
    stkcode   VARCHAR(20),
    casetype  VARCHAR(10),
    qty       DOUBLE,
    batchno   VARCHAR(30),
    expiry    TIMESTAMP
);

-- GoodsInPostLogin, GoodInOrderSelected (goods-in header per device and PO: delivery note, supplier; status 'O' open, 'C' completed)
CREATE TABLE as_rf_gin_hdr (
    scan_no  VARCHAR(30),
    ponum    INT,
    delno    VARCHAR(30),
    acno     VARCHAR(10),
    status   VARCHAR(1)
);

-- InventoryPostLogin, PurchasingAppActivity, YearEndStockTakeSelectLocation, YearEndStockTakeProductSelection (open year-end scan per device)
CREATE TABLE as_rfstktake_hdr (
    scan_no    VARCHAR(30),
    des1       VARCHAR(50),
    stocktype  VARCHAR(1),
    depot      VARCHAR(10),
    finyear    DOUBLE
);

-- StockTableProductDescription (cyclic stock take counts)
CREATE TABLE as_stktakedets (
    take_no    INT,
    stkcode    VARCHAR(20),
    act_count  INT,
    rec_ind    INT,
    rec_by     VARCHAR(70),
    adj_count  INT,
    matrixx    VARCHAR(20),
    matrixy    VARCHAR(20)
);

-- SelectStockTable (cyclic stock take headers)
CREATE TABLE as_stktakehdr (
    take_no  INT NOT NULL PRIMARY KEY,
    cyclic   VARCHAR(30),
    RUNDATE  TIMESTAMP
);

-- YearEndStockTakeProductSelection, StockTableProductDescription, GoodInOrderSelected, LabelProductInformation (SQLHelper)
CREATE TABLE as_stocktype (
    stkcode      VARCHAR(20) NOT NULL PRIMARY KEY,
    stocktype    VARCHAR(1),
    envtype      VARCHAR(10),
    batchexpiry  INT
);

-- InventoryPostLogin, PurchasingAppActivity, YearEndStockTakeSelectLocation, YearEndStockTakeProductSelection (year-end take headers, take 999 = the open year end)
CREATE TABLE as_yetake_hdr (
    finyear     DOUBLE NOT NULL,
    depot       VARCHAR(10) NOT NULL,
    stocktype   VARCHAR(1) NOT NULL,
    take_no     INT NOT NULL,
    yedate      TIMESTAMP,
    created_by  VARCHAR(20),
    created_on  TIMESTAMP,
    des         VARCHAR(50),
    merged_by   VARCHAR(20),
    applied_by  VARCHAR(20),
    PRIMARY KEY (finyear, depot, stocktype, take_no)
);

-- YearEndStockTakeProductSelection, InventoryBatch (year-end counts of batch-tracked products)
CREATE TABLE as_yetakebtch (
    finyear    DOUBLE,
    depot      VARCHAR(10),
    stocktype  VARCHAR(1),
    take_no    INT,
    stkcode    VARCHAR(20),
    batchno    VARCHAR(30),
    expire     TIMESTAMP,
    tk_count   INT,
    rec_by     VARCHAR(20),
    rec_date   TIMESTAMP
);

-- InventoryQuantity, InventoryBatch, StockTableProductDescription (year-end count lines)
CREATE TABLE as_yetakedets (
    finyear    DOUBLE,
    depot      VARCHAR(10),
    stocktype  VARCHAR(1),
    take_no    INT,
    Line_no    INT,
    Rec_by     VARCHAR(20),
    Rec_ind    INT,
    Barcode    VARCHAR(30),
    Stkcode    VARCHAR(20),
    Tk_count   INT,
    Matrixx    VARCHAR(20),
    Matrixy    VARCHAR(20),
    REC_DATE   TIMESTAMP,
    DES        VARCHAR(60)
);

-- StockTableProductDescription (departments, stkhead.defdepno)
CREATE TABLE departmt (
    depno    INT NOT NULL PRIMARY KEY,
    depname  VARCHAR(40)
);

-- InventoryPostLogin, PurchasingAppActivity, StockTableAddProduct (type M = may pick any depot of that type)
CREATE TABLE depots (
    depot  VARCHAR(10) NOT NULL PRIMARY KEY,
    type   VARCHAR(1)
);

-- Login (user to group)
CREATE TABLE gf_groupusers (
    User_ID   VARCHAR(20) NOT NULL,
    Group_ID  VARCHAR(20) NOT NULL,
    PRIMARY KEY (User_ID, Group_ID)
);

-- Login, LabelsViewItem (SQLHelper app_pricing_chg), StockTableProductDescription (addtocyclic)
CREATE TABLE gf_screenaccess (
    Group_ID    VARCHAR(20) NOT NULL,
    ScreenName  VARCHAR(50) NOT NULL,
    Access      BIT,
    PRIMARY KEY (Group_ID, ScreenName)
);

-- Login (users, looked up by eposid)
CREATE TABLE gf_userid (
    USERID   VARCHAR(20) NOT NULL PRIMARY KEY,
    eposid   VARCHAR(20),
    fname    VARCHAR(30),
    surname  VARCHAR(30)
);

-- CustomerCollection (invoice lines; picked = 'Y' once handed over)
CREATE TABLE invdet (
    invno     VARCHAR(20) NOT NULL,
    lineno    INT NOT NULL,
    stkcode   VARCHAR(20),
    des1      VARCHAR(60),
    casetype  VARCHAR(10),
    qty       DOUBLE,
    picked    VARCHAR(1),
    PRIMARY KEY (invno, lineno)
);

-- CustomerCollection (invoice headers)
CREATE TABLE invhead (
    invno     VARCHAR(20) NOT NULL PRIMARY KEY,
    saledate  TIMESTAMP,
    acno      VARCHAR(10),
    acname    VARCHAR(60)
);

-- StockTableProductDescription (product categories, stkhead.mancode)
CREATE TABLE mancodes (
    mancode  VARCHAR(10) NOT NULL PRIMARY KEY,
    des      VARCHAR(40)
);

-- GoodsInPostLogin, StockInfoPostLogin (purchase order lines: quantity ordered, quantity received, due date)
CREATE TABLE podet (
    ponum     INT NOT NULL,
    lineno    INT NOT NULL,
    stkcode   VARCHAR(20),
    casetype  VARCHAR(10),
    qty       DOUBLE,
    shipqty   DOUBLE,
    duedate   TIMESTAMP,
    PRIMARY KEY (ponum, lineno)
);

-- GoodsInPostLogin, StockInfoPostLogin (purchase order headers; status 'O' open, 'C' closed)
CREATE TABLE pohead (
    ponum     INT NOT NULL PRIMARY KEY,
    acno      VARCHAR(10),
    acname    VARCHAR(60),
    ordate    TIMESTAMP,
    status    VARCHAR(1)
);

-- LabelProductInformation (SQLHelper units per case type)
CREATE TABLE stkcase (
    casedes  VARCHAR(10) NOT NULL PRIMARY KEY,
    caseqty  DOUBLE
);

-- StockTableProductDescription (product groups, stkhead.stkcat)
CREATE TABLE stkcat (
    stkcat  VARCHAR(10) NOT NULL PRIMARY KEY,
    des     VARCHAR(40)
);

-- YearEndStockTakeProductSelection, StockInfoPostLogin (stock and batches per depot)
CREATE TABLE stkdet (
    depot      VARCHAR(10),
    stocktype  VARCHAR(1),
    stkcode    VARCHAR(20),
    batchno    VARCHAR(30),
    expire     TIMESTAMP,
    qtyrem     DOUBLE
);

-- YearEndStockTakeProductSelection, StockTableAddProduct, StockTableProductDescription, ProductListing, UpdateProductLocation, LabelsPrinting (products, colour = primary bin, bin2 = secondary bin)
CREATE TABLE stkhead (
    stkcode    VARCHAR(20) NOT NULL PRIMARY KEY,
    des1       VARCHAR(60),
    scasetype  VARCHAR(10),
    btchtrk    VARCHAR(1),
    discon     VARCHAR(1),
    defdepno   INT,
    colour     VARCHAR(20),
    bin2       VARCHAR(20),
    stkcat     VARCHAR(10),
    mancode    VARCHAR(10)
);

-- LabelProductInformation, LabelChangePrice (SQLHelper selling prices), StockInfoPostLogin
CREATE TABLE stkprice (
    stkcode       VARCHAR(20),
    band          INT,
    netprice      DOUBLE,
    grossprice    DOUBLE,
    minordqty     DOUBLE,
    stocktype     VARCHAR(1),
    casetype      VARCHAR(10),
    pricedfrom    VARCHAR(1),
    ccycode       VARCHAR(3),
    webnett       DOUBLE,
    webgross      DOUBLE,
    compare_mult  DOUBLE,
    nodiscount    SMALLINT
);

-- LabelProductInformation (SQLHelper VAT rate code per product)
CREATE TABLE stkvat (
    stkcode  VARCHAR(20) NOT NULL PRIMARY KEY,
    vatrate  VARCHAR(5)
);

-- InventoryPostLogin, PurchasingAppActivity, StockTableAddProduct, LabelsPrinting, LabelProductInformation (one row of system settings)
CREATE TABLE sysparam (
    defacdepot  VARCHAR(10),
    serialno    VARCHAR(30),
    COUNTRY     VARCHAR(20),
    defccy      VARCHAR(3)
);

-- LabelProductInformation (SQLHelper VAT percentages per country)
CREATE TABLE vatrates (
    vatrate     VARCHAR(5) NOT NULL,
    country     VARCHAR(20) NOT NULL,
    vatpercent  DOUBLE,
    PRIMARY KEY (vatrate, country)
);
