/*
 * Declares the Hilt method that fills an InvoiceDialog's injected fields.
 */
package com.zalmevex.xsafesdk.ui.dialog;

public interface InvoiceDialog_GeneratedInjector {
  void injectInvoiceDialog(InvoiceDialog invoiceDialog);
}
