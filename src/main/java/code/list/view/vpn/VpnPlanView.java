/*
 * Card in the VPN plan list that fills its binding from a BuyPlanVpn model and passes taps on the
 * plan container to a VpnPlanClickListener. initContent reads the model from ModelBoundView, so it
 * must run after a model is set; with no model it leaves every view untouched. Each bind installs
 * a new click handler holding this view and the current model.
 */
package code.list.view.vpn;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.data.BuyPlanVpn;
import code.databinding.ViewItemVpnPlanBinding;
import code.list.utils.ListenerAware;
import code.list.view._base.ModelBoundView;
import code.utils.FileSizeHelper;

public final class VpnPlanView extends ModelBoundView<BuyPlanVpn, ViewItemVpnPlanBinding> implements ListenerAware<BuyPlanVpn> {
    /**
     * Null until setListener is called; read back through the ListenerAware getter.
     */
    public ListenerAware.OnItemActionListener listener;

    public VpnPlanView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    public final void initContent() {
        BuyPlanVpn model = getModel();
        if (model == null) return;
        getLayout().periodText.setText(model.getPeriod());
        getLayout().priceMonthlyText.setText(model.getPriceMonthly());
        // The currency is not set as raw text but passed as the format argument of the
        // text_month_short string resource.
        getLayout().currencyText.setText(FileSizeHelper.INSTANCE.getStringFormatted(R.string.text_month_short, model.getPriceCurrency()));
        getLayout().activePlanLabel.setVisibility(model.isActivePlan() ? View.VISIBLE : View.GONE);
        // The cheaper label is hidden whenever the plan is active, so at most one of the two
        // labels is visible at a time.
        getLayout().cheaperLabel.setVisibility(model.isCheaperPLan() && !model.isActivePlan() ? View.VISIBLE : View.GONE);
        // TextUtils.isEmpty treats null and "" alike, so a missing discount hides the badge
        // instead of showing blank text.
        if (!TextUtils.isEmpty(model.getDiscountPercent())) {
            getLayout().discountText.setVisibility(View.VISIBLE);
            getLayout().discountText.setText(model.getDiscountPercent());
        } else {
            getLayout().discountText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getFullPriceForPeriod())) {
            getLayout().fullPriceText.setVisibility(View.VISIBLE);
            getLayout().fullPriceText.setText(model.getFullPriceForPeriod());
        } else {
            getLayout().fullPriceText.setVisibility(View.GONE);
        }
        getLayout().planContainer.setOnClickListener(new VpnPlanClickListener(this, model));
    }

    @Override
    public OnItemActionListener getListener() {
        return listener;
    }

    @Override
    public void setListener(ListenerAware.OnItemActionListener listener) {
        this.listener = listener;
    }
}
