#!/bin/sh -e
# Packs the resources under R.java's ids, then builds and tests the app.
mvn -q test-compile
cd target
awk '/class/{t=$5}/0x/{sub(";","",$6);print "com.ralnerex.science11309:"t"/"$4" = "$6}' ../src/main/java/com/ralnerex/science11309/R.java >ids
aapt2 compile --dir ../src/main/res -o res.zip
aapt2 link -o app.apk -I ~/.m2/repository/org/robolectric/android-all/*/*.jar --manifest ../src/main/AndroidManifest.xml --stable-ids ids res.zip
jar xf ~/.m2/repository/androidx/test/monitor/*/*.aar classes.jar
cd test-classes && jar xf ../classes.jar && cd ../..
mvn test
