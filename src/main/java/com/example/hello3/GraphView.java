/*
 * Draws a line chart of the hosting activity's fitness list. onDraw first takes the minimum and
 * maximum from that list, pads the range by 5 percent, and maps each list index to an x pixel and
 * each value to a y pixel. It then draws gray grid lines at the chosen Y and X label positions,
 * the red polyline, and black labels. The Y label step is a power of ten times 1, 0.5 or 0.25. The
 * X labels are spaced at least 45 pixels apart.
 */
package com.example.hello3;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class GraphView extends View{

	GraphActivity activity;

	Paint p=new Paint();
	int height,width;
	double plus;
	private Set<Double> yAxisList;
	private int marginY=20;
	private Iterator<Double> iteratorDouble;
	/**
	 * Shared between searchMinMax and onDraw; onDraw reassigns it only after the min/max search
	 * has finished.
	 */
	private Iterator<Integer> iteratorInteger,iteratorInteger2;
	private Map<Integer,Integer> xAxisLabels;
	private int margin=40;
	private int frequency=1;  //displays every item
	private boolean autoshiftX=false;//set it false if u dont want to autoshift the grid back
	private int[] xCoordArray,xCoordArray2,yCoordArray,yCoordArray2;
	private double bitX,bitY;
	private int forIndex;
	/**
	 * Set by searchMinMaxAndGenerateYLabels before each draw; they stay at the MAX/MIN sentinels
	 * if no value was read.
	 */
	int queueMin,queueMax;

	public GraphView(GraphActivity context) {
		super(context);
		activity = context;
	}

	@Override
	public void onDraw(Canvas c){
		super.onDraw(c);
		// Returning here on an empty list keeps the sentinel min and max from reaching the scaling
		// below.
		if (activity.fitness.size()==0) return; 
		searchMinMaxAndGenerateYLabels(activity.fitness,activity.fitness);
		height=getHeight()-marginY;
		width=(getWidth()-margin);
		p.setColor(Color.WHITE);
		c.drawRect(0, 0, getWidth(), getHeight(),p); //fills background in the graph

		p.setColor(Color.BLACK);
		c.drawLine(margin, 0,getWidth(),0 ,p); //UP horizontal line
		c.drawLine(margin, height,getWidth(),height ,p); //Down horizontal line
		c.drawLine(margin, 0,margin,height ,p); //left vertical line
		c.drawLine(getWidth()-1, 0,getWidth()-1,height ,p); //Right vertical line

		// Example: min 10 and max 30 give plus 1, so the range is 9 to 31. Equal min and max give
		// plus 1, so the range has width 2 and bitY stays finite.
		plus = (queueMax - queueMin) == 0 ? 1 : (queueMax - queueMin)*0.05;
		yAxisList = getYAxisLabels( queueMin - plus , queueMax + plus);  //will hold all the data points on Y axis
		double qe_max=queueMax+plus,qe_min=queueMin-plus;

		int sizeIndex=activity.fitness.size();
		forIndex=0;  //we need it outside the loop for the X labels


		// Spreads the points so the first sits at margin and the last at margin+width; 11 points
		// over width 400 give bitX 40.
		bitX=(double)width/((sizeIndex==0)?1:sizeIndex-1);
		// Pixels per value unit. With height 200 and range 9..31, bitY is about 9.09, so value 30
		// maps to y = 200 - round(190.9) = 9.
		bitY=(double)height/(qe_max-qe_min);
		xCoordArray=new int[sizeIndex+10];
		yCoordArray=new int[sizeIndex+10];
		xCoordArray2=new int[sizeIndex+10];
		yCoordArray2=new int[sizeIndex+10];

		iteratorInteger = activity.fitness.iterator();
		iteratorInteger2 = activity.ertek.iterator();
		try {
			// The ertek iterator advances in step with fitness, so ertek must have at least as
			// many elements; loadData fills both to the same size.
			for(forIndex=0;iteratorInteger.hasNext();forIndex++){
				xCoordArray[forIndex]=Math.round((float)(forIndex*bitX))+margin;
				xCoordArray2[forIndex]=xCoordArray[forIndex];
				yCoordArray[forIndex]=height-Math.round((float)((iteratorInteger.next()-qe_min)*bitY));
				yCoordArray2[forIndex]=height-Math.round((float)((iteratorInteger2.next()-qe_min)*bitY));
			}
		} catch (NullPointerException e) {}

		// After the loop, forIndex equals the number of points.
		xAxisLabels=getXAxisLabels(xCoordArray,forIndex);

		p.setColor(Color.GRAY);
		for (iteratorDouble=yAxisList.iterator();iteratorDouble.hasNext();){
			Double tmp=iteratorDouble.next();
			// Measures the label's distance from the top edge, which is the same as height -
			// (label - qe_min) * bitY.
			int roundV=Math.round((float)((qe_max-tmp.doubleValue())*bitY));
			c.drawLine(margin+1,roundV,getWidth()-2,roundV ,p);
		}
		for (Iterator<Map.Entry<Integer,Integer>> xiterator=xAxisLabels.entrySet().iterator();xiterator.hasNext();){
			Map.Entry<Integer,Integer> pairs=xiterator.next();
			c.drawLine(pairs.getValue(), 1,pairs.getValue(),height-1, p);
		}

		p.setColor(Color.RED);
		drawPolyLine(xCoordArray,yCoordArray,forIndex,c,p);

		p.setColor(Color.BLACK);
		for (Iterator<Map.Entry<Integer,Integer>> xiterator=xAxisLabels.entrySet().iterator();xiterator.hasNext();){
			Map.Entry<Integer,Integer> pairs=xiterator.next();
			// Keys are point indices; x positions left of the plot area, such as the zero entries
			// past the last point, get no text.
			if (pairs.getValue()>=margin){
				String actualLabel=countLabel(pairs.getKey());
				// X tengelyen alul milyen értékeket írjon
				c.drawText(actualLabel, pairs.getValue(), height+13, p);
			}
		}

		for(iteratorDouble=yAxisList.iterator();iteratorDouble.hasNext();){
			try {
				Double tmp=iteratorDouble.next();
				int roundV=Math.round((float)((qe_max-tmp.doubleValue())*bitY));
				String min_title=tmp.toString();
				// Whole-number labels lose their ".0", so 15.0 prints as "15".
				if (tmp.doubleValue()==(Math.ceil(tmp.doubleValue())))
					min_title=min_title.replace(".0", "");
				c.drawText(min_title, 5,roundV+5, p);
			} catch (NoSuchElementException e) {}
		}
	}

	//draw line from an integer array of x and y co-ordinates for a graph
	public void drawPolyLine(int xcoord[],int ycoord[],int count,Canvas c,Paint p){
		// count points give count-1 segments.
		for(int i=0;i<count-1;i++){
			c.drawLine(xcoord[i], ycoord[i], xcoord[i+1], ycoord[i+1], p);
		}
	}
	// get the labels that will show in the data points on Y axis
	private Set<Double> getYAxisLabels(double min,double max){
		// The result is a HashSet, so labels come out in no fixed order, and a value added by both
		// loops is stored once.
		Set<Double> ret=new HashSet<Double>();
		boolean half=false,quat=true,lessOne=false;
		final double TITLE_RATE_GENERAL=1;
		double difference=max-min,titleRate=TITLE_RATE_GENERAL,titleDensity=0.25*titleRate,magnitudeOfDifference=1;
		int titleCount=(int)(difference/(0.25*titleRate)),roundDecimalPlaces=1;

		// Ha végtelen vagy 0 a maximum és minimum különbsége
		if (Double.isInfinite(difference)||difference==0) return ret;

		// Ezzel kitaláljuk, hogy milyen szám a nagysága
		if (difference>1){
			// Finds the power of ten of the range: a difference of 22 gives 10, and 0.03 gives
			// 0.01.
			double tmpdiff=difference;
			while(tmpdiff>10){
				tmpdiff/=10;
				magnitudeOfDifference*=10;
			}
		}
		else{
			double tmpdiff=difference;
			while(tmpdiff<1){
				tmpdiff*=10;
				magnitudeOfDifference/=10;
			}
			lessOne=true;
		}

		if (lessOne){
			// Magnitude 0.01 gives 3 + log10(100) = 5 decimal places.
			roundDecimalPlaces=(int)(3+Math.round((Math.log10(1/magnitudeOfDifference))));
			// Tries steps of 1, 0.5 and 0.25 times titleRate, then shrinks titleRate tenfold until
			// more than 5 labels fit. For a difference of 0.03 this settles on a step of 0.005.
			for(int i=0;titleCount<5&&i<50;i++){
				titleCount=(int)(difference/(titleRate));
				if (titleCount>5){ titleDensity=titleRate; half=false; quat=false; break;}
				titleCount=(int)(difference/(0.5*titleRate));
				if (titleCount>5){ titleDensity=0.5*titleRate; half=true;quat=false; break;}
				titleCount=(int)(difference/(0.25*titleRate));
				titleDensity=0.25*titleRate; quat=true;half=false;
				titleRate*=0.1;
			}
		}
		else{
			// Runs only when more than 20 quarter-steps fit. For a difference of 22, titleRate
			// grows to 10 and the step becomes 2.5, giving 8 labels. A difference up to 5 skips
			// the loop and keeps a step of 0.25.
			for(int i=0;titleCount>20&&i<50;i++){
				titleCount=(int)(difference/(0.25*titleRate));
				if (titleCount<20){ titleDensity=0.25*titleRate; quat=true;half=false;break;}
				titleCount=(int)(difference/(0.5*titleRate));
				if (titleCount<20){ titleDensity=0.5*titleRate; quat=false;half=true;break;}
				titleCount=(int)(difference/(titleRate));
				titleDensity=titleRate; half=false; quat=false;
				titleRate*=10;
			}
		}

		// Rounds the minimum up onto the step grid. For min 9, magnitude 10 and a quarter step,
		// 0.9 becomes 1.0, which gives 10.
		double actualData,roundedMin=min/magnitudeOfDifference;
		// Legkisebb egység legyen a felfelekerekített offset a minimumtól
		if (!half&&!quat)
			roundedMin=Math.ceil(roundedMin);
		else if (half)
			roundedMin=roundToHalf(roundedMin);
		else if (quat)
			roundedMin=roundToQuater(roundedMin);
		roundedMin*=magnitudeOfDifference;

		// Felfelé számolja, aztán lefelé
		for(actualData=roundedMin;actualData<max;actualData+=titleDensity){
			if (lessOne)
				actualData=Double.parseDouble(roundToDecimalDigits(actualData,roundDecimalPlaces));
			// Ennyi tizedesjegyig próbálom kerekíteni
			ret.add(actualData);
		}
		for(actualData=roundedMin;actualData>min;actualData-=titleDensity){
			if (lessOne)
				actualData=Double.parseDouble(roundToDecimalDigits(actualData,roundDecimalPlaces));
			// Ennyi tizedesjegyig próbálom kerekíteni
			ret.add(actualData);
		}
		return ret;
	}

	// get the labels that will show in the data points on X axis
	private Map<Integer,Integer> getXAxisLabels(int[] x_coord,int maxN){
		// With autoshiftX false and frequency 1, i walks indices 1..maxN. The map stays empty for
		// 5 or fewer points.
		Map<Integer,Integer> ret=new HashMap<Integer,Integer> ();
		int rate=0,forindex,first=0,second=100,actualPoint=0,i;
		if (maxN>5){
			// rate grows until the 1st and (rate+1)-th indices are at least 45 px apart. With bitX
			// 40, rate 1 gives 40 px and rate 2 gives 80 px, so indices 2, 4, 6 … are labelled.
			for(rate=0;;){
				rate++;
				for(forindex=0,i=autoshiftX?frequency-actualPoint:0;i<=maxN;i+=frequency) if (i!=0&&i%frequency==0){
					forindex++;
					if (forindex==1)
						first=x_coord[i];
					if (forindex==rate+1)
						second=x_coord[i];
				}
				// Caps rate when the points are too close ever to reach 45 px, which also ends the
				// loop.
				if (rate>=maxN){
					rate=maxN-1;
					break;
				}
				if (Math.abs(second-first)>=45) break;
			}
			for(i=autoshiftX?frequency-actualPoint:0;i<=maxN;i+=frequency) if (i!=0&&i%frequency==0){
				int title=(i+actualPoint)/frequency;
				if (title%rate==0)
					ret.put(title, x_coord[i]);
			}
		}
		return ret;
	}

	private String countLabel(Integer label){
		return ""+label;
	}

	public static String roundToDecimalDigits(double value, long numberOfDecDigits)
	{
		return roundToDecimalDigits(value,(int)numberOfDecDigits);
	}

	public static String roundToDecimalDigits(double value, int numberOfDecDigits)
	{
		// Builds the pattern "0." followed by n zeros, so n=3 gives "0.000" and always prints
		// exactly three decimals.
		String basic="0.";
		for(int i=0; i<numberOfDecDigits; i++)
			basic+="0";
		DecimalFormat fmt=new DecimalFormat(basic);
		fmt.setDecimalFormatSymbols(new DecimalFormatSymbols(new Locale(".")));
		return fmt.format(value);
	}

	/**
	 * Rounds up to the next multiple of 0.5: 0.9 becomes 1.0 and 1.2 becomes 1.5.
	 */
	public static float roundToHalf(double data) {
		return (float)(Math.ceil(data*2)/2);
	}
	
	public static float roundToQuater(double data) {
		return (float)(Math.ceil(data*4)/4);
	}

	/**
	 * ret[0] holds the minimum and ret[1] the maximum over both lists. A null element ends the
	 * scan through the catch, keeping the extremes found so far.
	 */
	private int[] searchMinMax(List<Integer> list,List<Integer> list2){
		// Get the min and max of the queue
		int[] ret = new int[2];
		ret[0]= Integer.MAX_VALUE;
		ret[1]= Integer.MIN_VALUE;
		Integer tmp;
		iteratorInteger = list.iterator();
		try {
			while (iteratorInteger.hasNext()){
				tmp = iteratorInteger.next();
				if (tmp < ret[0])
					ret[0] = tmp;
				if (tmp > ret[1])
					ret[1] = tmp;
			}
			iteratorInteger = list2.iterator();
			while (iteratorInteger.hasNext()){
				tmp = iteratorInteger.next();
				if (tmp < ret[0])
					ret[0] = tmp;
				if (tmp > ret[1])
					ret[1] = tmp;
			}
		} catch (NullPointerException e) {}
		return ret;
	}
	/**
	 * Both arguments are the fitness list in onDraw, so the plotted range follows fitness alone.
	 */
	private  void searchMinMaxAndGenerateYLabels(List<Integer> list,List<Integer> list2){
		int[] paramRet = searchMinMax(list, list2);
		queueMin = paramRet[0];
		queueMax = paramRet[1];
	}
}
