/*
 * Carries the Google Play side of one payment request, such as the key, role, ingot, request code
 * and the SKU ids to query, on top of the channel fields it inherits. Fields marked @Expose are
 * written by a Gson instance set to require that annotation. purchase lacks the annotation, so
 * such output leaves it out. All members are plain accessors with no checks.
 */
package com.quarilix.web.activity;

import com.example.android.trivialdrivesample.util.Purchase;
import com.example.android.trivialdrivesample.util.SkuDetails;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PayGoogleInfoBean extends PayInfoBeanByOtherChannl{
	
	/**
	 * Changing this value stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 3260001114473411488L;

	@Expose
	private String action;

	@Expose
	private String base64EncodedPublicKey;

	@Expose
	private String disID;

	//***  role info ***//
	@Expose
	private String roleId;//角色id

	@Expose
	private String gameServerToken;
	//**********   end ***************//

	@Expose
	private String ingot;

	@Expose
	private String orderTime;
	
	@Expose
	private int requestCode;
	
	/**
	 * Starts as an empty list rather than null, so a fresh bean can be filled through the getter.
	 */
	@Expose
	private ArrayList<String> skuIdList = new ArrayList<String>();//itemId
	
    @Expose
    private SkuDetails skuDetails;
    
    private Purchase purchase;
    
    
	
	/**
	 * Defaults to true until set otherwise.
	 */
	@Expose
	private boolean showQuariLixView = true;

	public String getAction() {
		return action;
	}

	public String getBase64EncodedPublicKey() {
		return base64EncodedPublicKey;
	}

	public String getDisID() {
		return disID;
	}

	public String getGameServerToken() {
		return gameServerToken;
	}

	public String getIngot() {
		return ingot;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public Purchase getPurchase() {
		return purchase;
	}

	/**
	 * @return the requestCode
	 */
	public int getRequestCode() {
		return requestCode;
	}

	public String getRoleId() {
		return roleId;
	}

	public SkuDetails getSkuDetails() {
		return skuDetails;
	}


	/**
	 * Returns the stored list itself, so changes made through it change the bean.
	 */
	public ArrayList<String> getSkuIdList() {
		return skuIdList;
	}


	public boolean isShowQuariLixView() {
		return showQuariLixView;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setBase64EncodedPublicKey(String base64EncodedPublicKey) {
		this.base64EncodedPublicKey = base64EncodedPublicKey;
	}


	public void setDisID(String disID) {
		this.disID = disID;
	}

	public void setGameServerToken(String gameServerToken) {
		this.gameServerToken = gameServerToken;
	}

	public void setIngot(String ingot) {
		this.ingot = ingot;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public void setPurchase(Purchase purchase) {
		this.purchase = purchase;
	}

	/**
	 * @param requestCode the requestCode to set
	 */
	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}
	
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public void setShowQuariLixView(boolean showQuariLixView) {
		this.showQuariLixView = showQuariLixView;
	}

	public void setSkuDetails(SkuDetails skuDetails) {
		this.skuDetails = skuDetails;
	}
	/**
	 * @param skuIdList the skuIdList to set
	 */
	public void setSkuIdList(ArrayList<String> skuIdList) {
		// Keeps the caller's list reference, so later changes to that list show here; null is
		// accepted too.
		this.skuIdList = skuIdList;
	}
	
	
}
