package app.ui.listener;

import c.b.k.n;

import com.talnora.otg.mms.model.view.MMSTicket;

public interface TicketClickListener {

    public void clickOnHappyCode(MMSTicket mmsTicket);

    public void clickOnTicket(MMSTicket mmsTicket);

    /**
     * targetActivity must be an n subclass; the four-argument form adds typeId and a boxed replace
     * flag.
     */
    public void clickOnTicket(MMSTicket mmsTicket, Class<? extends n> targetActivity);

    public void clickOnTicket(int typeId, MMSTicket mmsTicket, Boolean replace, Class<? extends n> targetActivity);

}
