#!/usr/bin/perl
# Rewrites AAR res/ folders in place so that Debian's aapt v1 (framework-res of API 29) packages them:
#  (a) <id name="x"/> -> <item type="id" name="x"/>
#  (b) format dropped from <attr name="android:x" format=...>
#  (c) framework attrs unknown to API 29: renamed to a local attr in <declare-styleable> (declared in
#      <compat dir>/values/aapt1-compat-attrs.xml), dropped as XML attributes and style items
#  (d) folders qualified -vNN with NN > 29 deleted
#  (e) <macro> values substituted into each @macro/ use, the macros removed
#  (f) <dimen name="x">N%</dimen> -> <item name="x" type="dimen">N%</item>
#  (g) outside values*: "@id/ -> "@+id/ (forward references)
# Args: <known framework attrs file> <compat res dir> <res dir>...
use strict; use warnings;
use File::Find; use File::Path qw(remove_tree make_path);
my ($attrsfile, $compat, @dirs) = @ARGV;
open my $af, '<', $attrsfile or die "$attrsfile: $!";
my %known = map { chomp; ($_ => 1) } <$af>;
close $af;
my ($rewritten, $dropped, $nmacros) = (0, 0, 0);
my (%local, %macro, @files);
for my $d (@dirs) {
  opendir my $dh, $d or next;
  for my $sub (readdir $dh) {
    next if $sub =~ /^\./;
    if ($sub =~ /-v(\d+)(-|$)/ && $1 > 29) { remove_tree("$d/$sub"); $dropped++; next; }
    find(sub { push @files, $File::Find::name if /\.xml$/ }, "$d/$sub");
  }
  closedir $dh;
}
sub slurp { open my $f, '<', $_[0] or die "$_[0]: $!"; local $/; my $s = <$f>; close $f; $s }
for my $f (@files) {
  my $s = slurp($f);
  while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2; }
}
for my $f (@files) {
  my $s = slurp($f); my $o = $s;
  my $values = $f =~ m{/values[^/]*/[^/]+$};
  $s =~ s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}gs and $nmacros++;
  $s =~ s{\@macro/([\w.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
  if ($values) {
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
    $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    $s =~ s{(<attr\b[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"}{$1}g;
    $s =~ s{(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")}{$1$2}g;
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%)\s*</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    $s =~ s{<attr\s+name="android:(\w+)"\s*/>}{$known{$1} ? "<attr name=\"android:$1\"/>" : do { $local{$1} = 1; "<attr name=\"android_$1\"/>" }}ge;
    $s =~ s{\s*<item\s+name="android:(\w+)"\s*>[^<]*</item>}{$known{$1} ? $& : ''}ge;
  } else {
    $s =~ s{"\@id/}{"\@+id/}g;
  }
  $s =~ s{\s+android:(\w+)="[^"]*"}{$known{$1} ? $& : ''}ge;
  if ($s ne $o) { open my $w, '>', $f or die "$f: $!"; print $w $s; close $w; $rewritten++; }
}
make_path("$compat/values");
open my $w, '>', "$compat/values/aapt1-compat-attrs.xml" or die $!;
print $w "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n";
print $w "    <attr name=\"android_$_\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n" for sort keys %local;
print $w "</resources>\n";
close $w;
print "aapt1-compat: $rewritten files rewritten, $dropped API>29 folders dropped, $nmacros macro files, local attrs for: ",
  join(' ', sort keys %local), "\n";
