/*
 * Shows a bottom-anchored, full-window dialog that lists cards parsed from a JSON array string,
 * each card drawn as a block of product or order rows. The static showCardList entry point parses
 * the content into CardTemplate.Card objects and shows nothing when the text is empty, parsing
 * fails or no cards result. It then builds the dialog and sets the click listener before show().
 * onCreate inflates the layout, applies theme colors and, for each card with items, adds a block
 * whose rows come from renderProductItems or renderOrderItems one page at a time. Clicking a row
 * reports the card and item to the listener and dismisses the dialog, while the change control
 * cycles that block's pages in place.
 */
package com.qiyukf.unicorn.ui.card;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qiyukf.module.log.base.AbsUnicornLog;
import com.qiyukf.nimlib.ysf.attach.AttachParser;
import com.qiyukf.uikit.ImageLoadHelper;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.model.attach.card.CardTemplate;
import com.qiyukf.unicorn.theme.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.sg.support.DividerHelper;

/**
 * The constructor is private, so instances come only from showCardList, which assigns listener
 * after construction and before show() causes onCreate to run.
 */
public final class CardContentListDialog extends Dialog {
    private final List<CardTemplate.Card> cardList;
    private View rootView;
    private TextView titleView;
    private ImageView closeButton;
    private LinearLayout listContainer;
    private View divider;
    private final String dialogTitle;
    private final int pageSize;
    /**
     * Decides whether the change control appears for blocks with more than one page, and whether
     * the first product row of each page shows its divider.
     */
    private final boolean pagingEnabled;
    /**
     * May be null; both row click handlers check it before calling and dismiss either way.
     */
    private ItemClickListener listener;

    private CardContentListDialog(@NonNull Context context, @NonNull List<CardTemplate.Card> cardList, String title, int pageSize, boolean paging) {
        super(context, R.style.ysf_popup_dialog_style);
        this.cardList = cardList;
        this.dialogTitle = title;
        // A non-positive pageSize becomes the number of cards in the list, not the item count of
        // any one card; for example, 3 cards with pageSize 0 give 3 rows per page.
        this.pageSize = pageSize <= 0 ? cardList.size() : pageSize;
        this.pagingEnabled = paging;
    }

    private void onCloseClicked(View v) {
        this.dismiss();
    }

    /**
     * Renders the items at indexes [page*limit, min(page*limit+limit, size)). For example, with 7
     * items, limit 3 and page 2, offset is 6 and end 9 is clamped to 7, so one row is drawn. limit
     * must be positive for the window to hold any rows.
     */
    private void renderProductItems(LinearLayout parent, CardTemplate.Card script, int page, int limit) {
        // Page switches re-render into the same parent, so the old rows must be cleared or each
        // click would append another page below the last.
        parent.removeAllViews();
        int offset = page * limit;
        int end = offset + limit;
        if (end > script.getItems().size()) {
            end = script.getItems().size();
        }

        for(int index = offset; index < end; ++index) {
            CardTemplate.CardItem product = (CardTemplate.CardItem)script.getItems().get(index);
            View itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.ysf_card_message_product_item_layout, parent, false);
            ImageView image = (ImageView)itemView.findViewById(R.id.ysf_card_message_product_item_iv);
            TextView title = (TextView)itemView.findViewById(R.id.ysf_card_message_product_item_title);
            TextView desc = (TextView)itemView.findViewById(R.id.ysf_card_message_product_item_desc);
            TextView price = (TextView)itemView.findViewById(R.id.ysf_card_message_product_item_price);
            View itemDivider = itemView.findViewById(R.id.ysf_message_include_divider);
            ImageLoadHelper.load(product.getImageUrl(), image);
            title.setText(product.getTitle());
            desc.setText(product.getDesc());
            price.setText(product.getPrice());
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
            // during onCreate that exception reaches the surrounding catch, leaving only the
            // blocks already added.
            title.setTextColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getTitleColor()));
            desc.setTextColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getContentColor()));
            if (itemDivider != null) {
                // the first item of a page hides its divider unless paging is enabled
                itemDivider.setVisibility(pagingEnabled || index != offset ? View.VISIBLE : View.GONE);
                itemDivider.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getDividerColor()));
            }

            // The lambda captures this row's card and item, so a click reports exactly the pair
            // that was rendered.
            itemView.setOnClickListener(v -> onProductItemClick(script, product, v));
            parent.addView(itemView);
        }

    }

    /**
     * Notifies the listener first and then closes the dialog, so a row click always ends the
     * dialog whether or not a listener is set.
     */
    private void onOrderItemClick(CardTemplate.Card order, CardTemplate.CardItem item, View v) {
        if (this.listener != null) {
            this.listener.onItemClick(order, item);
        }

        this.dismiss();
    }

    /**
     * Same contract as onOrderItemClick: listener first if present, then dismiss.
     */
    private void onProductItemClick(CardTemplate.Card product, CardTemplate.CardItem item, View v) {
        if (this.listener != null) {
            this.listener.onItemClick(product, item);
        }

        this.dismiss();
    }

    /**
     * Uses the same paging window as renderProductItems but a different row layout with more
     * fields, and it hands divider styling to DividerHelper.apply instead of the page-position
     * visibility rule used for product rows.
     */
    private void renderOrderItems(LinearLayout parent, CardTemplate.Card script, int page, int limit) {
        parent.removeAllViews();
        int offset = page * limit;
        int end = offset + limit;
        if (end > script.getItems().size()) {
            end = script.getItems().size();
        }

        for(int index = offset; index < end; ++index) {
            CardTemplate.CardItem order = (CardTemplate.CardItem)script.getItems().get(index);
            View itemView = LayoutInflater.from(this.getContext()).inflate(R.layout.ysf_card_message_order_item_layout, parent, false);
            ImageView image = (ImageView)itemView.findViewById(R.id.ysf_card_message_order_item_iv);
            TextView title = (TextView)itemView.findViewById(R.id.ysf_card_message_order_item_title);
            TextView price = (TextView)itemView.findViewById(R.id.ysf_card_message_order_item_price);
            TextView desc = (TextView)itemView.findViewById(R.id.ysf_card_message_order_item_desc);
            TextView num = (TextView)itemView.findViewById(R.id.ysf_card_message_order_item_num);
            TextView sku = (TextView)itemView.findViewById(R.id.ysf_card_message_order_item_sku);
            TextView status = (TextView)itemView.findViewById(R.id.ysf_card_message_order_item_status);
            View itemDivider = itemView.findViewById(R.id.ysf_message_include_divider);
            ImageLoadHelper.load(order.getImageUrl(), image);
            title.setText(order.getTitle());
            price.setText(order.getOrderPrice());
            desc.setText(order.getDesc());
            num.setText(order.getCount());
            sku.setText(order.getSku());
            status.setText(order.getStatus());
            // Title and price share the title color; desc, num and sku take the content color,
            // while status keeps whatever color the layout gives it.
            title.setTextColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getTitleColor()));
            price.setTextColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getTitleColor()));
            desc.setTextColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getContentColor()));
            num.setTextColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getContentColor()));
            sku.setTextColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getContentColor()));
            if (itemDivider != null) {
                DividerHelper.apply(itemDivider);
            }

            itemView.setOnClickListener(v -> onOrderItemClick(script, order, v));
            parent.addView(itemView);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with no parent because it becomes the window's content; its size
        // and position come from the window attributes set below.
        rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.ysf_dialog_card_content_list, null);
        this.setContentView(rootView);
        this.setCancelable(true);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        // -1 is WindowManager.LayoutParams.MATCH_PARENT for both width and height, and gravity 80
        // is Gravity.BOTTOM, so the sheet fills the window and anchors at the bottom.
        params.width = -1;
        params.height = -1;
        params.gravity = 80;
        this.getWindow().setAttributes(params);
        this.getWindow().setWindowAnimations(R.style.ysf_product_dialogWindowAnim);

        // Any exception from view lookup, color parsing or row rendering is logged and stops the
        // build, and the blocks added before it stay visible.
        try {
            titleView = rootView.findViewById(R.id.ysf_tv_dialog_card_content_title);
            closeButton = rootView.findViewById(R.id.ysf_iv_dialog_card_content_close);
            listContainer = rootView.findViewById(R.id.ysf_ll_dialog_card_content_list);
            divider = rootView.findViewById(R.id.ysf_message_include_divider);
            // Only the header views take theme card colors here, and only when the theme is
            // customized; rows apply card colors unconditionally.
            if (ThemeManager.getInstance().isCustomized()) {
                titleView.setTextColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getTitleColor()));
                closeButton.getBackground().setColorFilter(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getContentColor()), PorterDuff.Mode.SRC_IN);
                divider.setBackgroundColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getDividerColor()));
            }

            // An empty or null title keeps the layout's default header text.
            if (!TextUtils.isEmpty(dialogTitle)) {
                titleView.setText(dialogTitle);
            }

            closeButton.setOnClickListener(this::onCloseClicked);
            if (cardList != null && !cardList.isEmpty()) {
                for (CardTemplate.Card cardBean : cardList) {
                    // Cards with null or empty item lists produce no block at all.
                    if (cardBean.getItems() == null || cardBean.getItems().isEmpty()) {
                        continue;
                    }

                    // A one-element array lets the change-click lambda update the current page,
                    // because captured locals must be effectively final.
                    int[] pageIndex;
                    int pageCount;
                    LinearLayout goodsContainer;
                    LinearLayout parentGoodsLl;
                    TextView tvChange1;
                    int itemCount;
                    // Types are matched as exact strings; cards of any other type are skipped
                    // without a log entry.
                    if ("product".equals(cardBean.getType())) {
                        goodsContainer = (LinearLayout)LayoutInflater.from(this.getContext()).inflate(R.layout.ysf_card_message_linear_layout, listContainer, false);
                        parentGoodsLl = (LinearLayout)goodsContainer.findViewById(R.id.ysf_card_flow_item_parent);
                        tvChange1 = (TextView)goodsContainer.findViewById(R.id.ysf_card_flow_item_change);
                        itemCount = cardBean.getItems().size();
                        // For example, 7 items with pageSize 3 give ceil(2.33) = 3 pages.
                        pageCount = (int)Math.ceil((double)itemCount / (double) pageSize);
                        pageIndex = new int[]{0};
                        // The control starts hidden and is shown only when paging is enabled and
                        // there is more than one page.
                        tvChange1.setVisibility(View.GONE);
                        this.renderProductItems(parentGoodsLl, cardBean, pageIndex[0], pageSize);
                        if (pagingEnabled && pageCount > 1) {
                            tvChange1.setVisibility(View.VISIBLE);
                            tvChange1.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeColor()));
                            // Index 0 is the left compound drawable, tinted to match the control's
                            // theme-colored text.
                            tvChange1.getCompoundDrawables()[0].setColorFilter(Color.parseColor(ThemeManager.getInstance().getThemeColor()), PorterDuff.Mode.SRC_IN);
                            tvChange1.setOnClickListener(v -> {
                                // Pages wrap around: with 3 pages, clicks go 0, 1, 2 and then back
                                // to 0.
                                pageIndex[0] = (pageIndex[0] + 1) % pageCount;
                                renderProductItems(parentGoodsLl, cardBean, pageIndex[0], pageSize);
                            });
                        }

                        listContainer.addView(goodsContainer);
                    } else if ("order".equals(cardBean.getType())) {
                        goodsContainer = (LinearLayout)LayoutInflater.from(this.getContext()).inflate(R.layout.ysf_card_message_order_layout, listContainer, false);
                        parentGoodsLl = (LinearLayout)goodsContainer.findViewById(R.id.ysf_card_message_order_item);
                        tvChange1 = (TextView)goodsContainer.findViewById(R.id.ysf_card_order_item_change);
                        TextView tvOrderId = (TextView)goodsContainer.findViewById(R.id.ysf_card_message_order_item_id);
                        TextView tvOrderTime = (TextView)goodsContainer.findViewById(R.id.ysf_card_message_order_item_time);
                        // Order ID, prefixed by the card's own label when present
                        if (cardBean.getIdField() != null && !TextUtils.isEmpty(cardBean.getIdField().getLabel())) {
                            tvOrderId.setText(cardBean.getIdField().getLabel() + ": " + cardBean.getOrderId());
                        } else {
                            // The fallback uses the string resource directly, with no separator
                            // added in code before the order ID.
                            tvOrderId.setText(this.getContext().getString(R.string.ysf_order_id) + cardBean.getOrderId());
                        }

                        tvOrderId.setTextColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getContentColor()));
                        // Add order time
                        tvOrderTime.setText(cardBean.getOrderTime());
                        tvOrderTime.setTextColor(Color.parseColor(ThemeManager.getInstance().getUiConfig().getCardColors().getContentColor()));

                        itemCount = cardBean.getItems().size();
                        pageCount = (int)Math.ceil((double)itemCount /pageSize);
                        // Each card block gets its own page counter, so paging one order card
                        // leaves the others unchanged.
                        pageIndex = new int[]{0};
                        tvChange1.setVisibility(View.GONE);
                        this.renderOrderItems(parentGoodsLl, cardBean, pageIndex[0], pageSize);
                        if (pagingEnabled && pageCount > 1) {
                            tvChange1.setVisibility(View.VISIBLE);
                            tvChange1.setTextColor(Color.parseColor(ThemeManager.getInstance().getThemeColor()));
                            tvChange1.getCompoundDrawables()[0].setColorFilter(Color.parseColor(ThemeManager.getInstance().getThemeColor()), PorterDuff.Mode.SRC_IN);
                            tvChange1.setOnClickListener(v -> {
                                pageIndex[0] = (pageIndex[0] + 1) % pageCount;
                                renderOrderItems(parentGoodsLl, cardBean, pageIndex[0], pageSize);
                            });
                        }

                        listContainer.addView(goodsContainer);
                    }
                }
            }
        } catch (Exception e) {
            // The dialog is still shown after this, with whatever content was built before the
            // failure.
            AbsUnicornLog.e("CardContentListDialog", "onCreate: exception", e);
        }

    }
    
    /**
     * Does nothing beyond a warning log for empty content; the dialog is created only when at
     * least one card parses.
     */
    public static void showCardList(@NonNull Context context, String title, String content, int pageSize, boolean paging, @NonNull CardContentListDialog.ItemClickListener listener) {
        if (TextUtils.isEmpty(content)) {
            AbsUnicornLog.w("CardContentListDialog", "show: content is empty");
        } else {
            ArrayList<CardTemplate.Card> cardList = new ArrayList<>();

            int index;
            try {
                // Content must be a JSON array of objects; one element that is not an object
                // throws, and the whole call logs and returns without showing a partial list.
                JSONArray array = new JSONArray(content);
                CardTemplate.Card cardBean;
                for(index = 0; index < array.length(); ++index) {
                    JSONObject obj = array.getJSONObject(index);
                    cardBean = new CardTemplate.Card();
                    // Each element fills a fresh Card through AttachParser.parse, and the result
                    // is added whatever type it declares; onCreate filters the types later.
                    AttachParser.parse(cardBean, obj);
                    cardList.add(cardBean);
                }
            } catch (Exception e) {
                AbsUnicornLog.e("CardContentListDialog", "show: parse content failed", e);
                return;
            }

            // An empty JSON array parses without error but gives no cards, so only a warning is
            // logged.
            if (cardList.isEmpty()) {
                AbsUnicornLog.w("CardContentListDialog", "show: parsed cardBean list is empty");
            } else {
                CardContentListDialog dialog = new CardContentListDialog(context, cardList, title, pageSize, paging);
                // The listener must be in place before show(), because rows get their click
                // handlers during onCreate and read the field when clicked.
                dialog.listener = listener;
                dialog.show();
            }
        }
    }

    /**
     * Receives the card that holds the clicked row together with that row's item; it is called
     * before the dialog dismisses.
     */
    public interface ItemClickListener {
        void onItemClick(CardTemplate.Card card, CardTemplate.CardItem commodity);
    }
}
